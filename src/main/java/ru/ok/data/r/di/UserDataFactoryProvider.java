/*
 * Dagger-style factory for UserRepository. Its get pulls an AuthManager, a TimedCache, an
 * ApiSessionClient, an Executor and a cache directory from its providers, hands them to
 * UserDataFactory.createUserData and rejects a null result.
 */
package ru.ok.data.r.di;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.auth.AuthManager;
import ru.ok.b.fetch.TimedCache;
import ru.ok.b.user.UserRepository;

public final class UserDataFactoryProvider implements Factory<UserRepository> {
    private final UserDataFactory module;
    private final Provider<AuthManager> cacheProvider;
    /**
     * Supplies the TimedCache, which is the second argument to createUserData.
     */
    private final Provider<TimedCache> settingsProvider;
    private final Provider<ApiSessionClient> sessionProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Gives the directory under which the current_user cache file is placed.
     */
    private final Provider<File> directoryProvider;

    public UserDataFactoryProvider(UserDataFactory module, Provider<AuthManager> cacheProvider, Provider<TimedCache> settingsProvider, Provider<ApiSessionClient> sessionProvider, Provider<Executor> executorProvider, Provider<File> directoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider slips through until
        // get calls it.
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert directoryProvider != null;
        this.directoryProvider = directoryProvider;
    }

    public static Factory<UserRepository> create(UserDataFactory module, Provider<AuthManager> cacheProvider, Provider<TimedCache> settingsProvider, Provider<ApiSessionClient> sessionProvider, Provider<Executor> executorProvider, Provider<File> directoryProvider) {
        return new UserDataFactoryProvider(module, cacheProvider, settingsProvider, sessionProvider, executorProvider, directoryProvider);
    }

    /**
     * All five providers are read on each call, and the factory builds a fresh repository and
     * cache object every time. When the directory provider returns the same directory, each of
     * these objects uses the same current_user file. A null result throws a NullPointerException.
     */
    public UserRepository provideUserData() {
        return Preconditions.checkNotNull(module.createUserData(cacheProvider.get(), settingsProvider.get(), sessionProvider.get(), executorProvider.get(), directoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserRepository get() {
        return provideUserData();
    }
}
