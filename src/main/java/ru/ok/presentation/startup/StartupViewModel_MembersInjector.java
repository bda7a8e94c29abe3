/*
 * Holds one provider for each of StartupViewModel's authManager, settingsRepository, timedCache
 * and executor fields. Nothing is read from the providers until injectMembers runs. Each call then
 * asks every provider once and stores the results in the given view model, so two view models
 * injected by one injector get separate get() results.
 */
package ru.ok.presentation.startup;

import java.util.concurrent.Executor;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.auth.AuthManager;
import ru.ok.b.fetch.TimedCache;
import ru.ok.domain.settings.SettingsRepository;

/**
 * Fills the public fields of StartupViewModel, which its constructor asks for.
 */
public final class StartupViewModel_MembersInjector implements MembersInjector<StartupViewModel> {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<TimedCache> timedCacheProvider;
    private final Provider<Executor> executorProvider;

    public StartupViewModel_MembersInjector(
            Provider<AuthManager> authManagerProvider,
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<TimedCache> timedCacheProvider,
            Provider<Executor> executorProvider) {
        // Java asserts run only when assertions are enabled. Otherwise a null provider is stored
        // here and fails with a NullPointerException at its get() in injectMembers.
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        assert timedCacheProvider != null;
        this.timedCacheProvider = timedCacheProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
    }

    /**
     * Takes the same arguments as the constructor and builds a new injector on every call.
     */
    public static MembersInjector<StartupViewModel> create(
            Provider<AuthManager> authManagerProvider,
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<TimedCache> timedCacheProvider,
            Provider<Executor> executorProvider) {
        return new StartupViewModel_MembersInjector(authManagerProvider, settingsRepositoryProvider, timedCacheProvider, executorProvider);
    }

    @Override
    public void injectMembers(StartupViewModel instance) {
        // A null instance is rejected before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order. If a later get() throws, the fields set before it keep
        // their new values.
        instance.authManager = authManagerProvider.get();
        instance.settingsRepository = settingsRepositoryProvider.get();
        instance.timedCache = timedCacheProvider.get();
        instance.executor = executorProvider.get();
    }
}
