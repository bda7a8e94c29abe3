/*
 * Builds the feed ItemRepository for Dagger by resolving ten providers and handing their values to
 * ServiceModule.provideFeedRepository. The constructor and create only store the providers; all
 * resolution happens in get(), which asks every provider again on each call. Whether the
 * Application, executors or stores are shared therefore depends on how those providers are bound,
 * not on this class. A null result from the module is turned into a NullPointerException carrying
 * the quoted message rather than reaching the consumer.
 */
package ru.ok.lite.di2;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.data.stream.StreamSource;
import ru.ok.auth.AuthManager;
import ru.ok.domain.cache.CacheStore;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.ItemRepository;

public final class ProvideFeedFactory implements Factory<ItemRepository> {
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<StreamSource> sourceProvider;
    /**
     * Both executor providers share the type Provider<Executor>, so only their position tells them
     * apart: this one feeds the module's bgExecutor parameter.
     */
    private final Provider<Executor> executorProvider;
    /**
     * Feeds the module's workExecutor parameter; swapping it with executorProvider in a caller
     * would still compile but would give each executor role to the other executor.
     */
    private final Provider<Executor> workExecutorProvider;
    private final Provider<Looper> looperProvider;
    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<LikeInfoRepository> likeInfoRepositoryProvider;
    private final Provider<ConnectivityProvider> connectivityProvider;
    private final Provider<ComposeSerializer> composeSerializerProvider;

    public ProvideFeedFactory(
            ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<StreamSource> sourceProvider,
            Provider<Executor> executorProvider,
            Provider<Executor> workExecutorProvider,
            Provider<Looper> looperProvider,
            Provider<CacheStore> cacheStoreProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<LikeInfoRepository> likeInfoRepositoryProvider,
            Provider<ConnectivityProvider> connectivityProvider,
            Provider<ComposeSerializer> composeSerializerProvider
    ) {
        // Assertions only take effect when enabled at runtime; without them a null provider is
        // kept and fails only when get() dereferences it.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert workExecutorProvider != null;
        this.workExecutorProvider = workExecutorProvider;
        assert looperProvider != null;
        this.looperProvider = looperProvider;
        assert cacheStoreProvider != null;
        this.cacheStoreProvider = cacheStoreProvider;
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
        assert likeInfoRepositoryProvider != null;
        this.likeInfoRepositoryProvider = likeInfoRepositoryProvider;
        assert connectivityProvider != null;
        this.connectivityProvider = connectivityProvider;
        assert composeSerializerProvider != null;
        this.composeSerializerProvider = composeSerializerProvider;
    }

    @Override
    public ItemRepository get() {
        // Argument order here must match provideFeedRepository's signature exactly, and Java
        // evaluates these get() calls left to right on each invocation.
        return Preconditions.checkNotNull(
                module.provideFeedRepository(
                        applicationProvider.get(),
                        sourceProvider.get(),
                        executorProvider.get(),
                        workExecutorProvider.get(),
                        looperProvider.get(),
                        cacheStoreProvider.get(),
                        authManagerProvider.get(),
                        likeInfoRepositoryProvider.get(),
                        connectivityProvider.get(),
                        composeSerializerProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that only forwards to the constructor with the same providers in the same
     * order, so the two executor slots must be passed as bgExecutor then workExecutor.
     */
    public static Factory<ItemRepository> create(
            ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<StreamSource> sourceProvider,
            Provider<Executor> executorProvider,
            Provider<Executor> workExecutorProvider,
            Provider<Looper> looperProvider,
            Provider<CacheStore> cacheStoreProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<LikeInfoRepository> likeInfoRepositoryProvider,
            Provider<ConnectivityProvider> connectivityProvider,
            Provider<ComposeSerializer> composeSerializerProvider
    ) {
        return new ProvideFeedFactory(
                module,
                applicationProvider,
                sourceProvider,
                executorProvider,
                workExecutorProvider,
                looperProvider,
                cacheStoreProvider,
                authManagerProvider,
                likeInfoRepositoryProvider,
                connectivityProvider,
                composeSerializerProvider);
    }
}
