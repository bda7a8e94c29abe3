/*
 * Dagger-style factory for ApiSessionClient. On get it resolves eight providers and passes them to
 * ServiceModule.provideRepository, with the map provider wrapped in a lazy handle, and rejects a
 * null result. The providers are held as given and read on every get, so each call yields a new
 * client.
 */
package ru.ok.data.r.di;

import io.reactivex.Scheduler;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.auth.AuthManager;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.loading.ResultMatcher;

public final class RepositoryProvider implements Factory<ApiSessionClient> {
    private final ServiceModule module;
    /**
     * cacheProvider supplies the AuthManager and storageProvider supplies the
     * ConnectivityProvider; these fill the module's first two parameter slots.
     */
    private final Provider<AuthManager> cacheProvider;
    private final Provider<ConnectivityProvider> storageProvider;
    /**
     * This class reads it only through DoubleCheck.lazy and never calls get on it directly.
     */
    private final Provider<Map<String, ResultMatcher>> mapProvider;
    private final Provider<String> nameProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<DisplayMetrics2> clientProvider;
    private final Provider<Descriptor> authProvider;

    public RepositoryProvider(ServiceModule module, Provider<AuthManager> cacheProvider, Provider<ConnectivityProvider> storageProvider, Provider<Map<String, ResultMatcher>> mapProvider, Provider<String> nameProvider, Provider<Executor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<DisplayMetrics2> clientProvider, Provider<Descriptor> authProvider) {
        // These null checks run only with assertions enabled; without them, a null provider
        // surfaces as a NullPointerException when get first dereferences it.
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert mapProvider != null;
        this.mapProvider = mapProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert authProvider != null;
        this.authProvider = authProvider;
    }

    public static Factory<ApiSessionClient> create(ServiceModule module, Provider<AuthManager> cacheProvider, Provider<ConnectivityProvider> storageProvider, Provider<Map<String, ResultMatcher>> mapProvider, Provider<String> nameProvider, Provider<Executor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<DisplayMetrics2> clientProvider, Provider<Descriptor> authProvider) {
        return new RepositoryProvider(module, cacheProvider, storageProvider, mapProvider, nameProvider, executorProvider, schedulerProvider, clientProvider, authProvider);
    }

    public ApiSessionClient provideRepository() {
        // Providers are resolved left to right in the module's parameter order. DoubleCheck.lazy
        // defers the map until its Lazy.get is called and then returns that same map on later
        // calls, so building the client does not build the map.
        return Preconditions.checkNotNull(module.provideRepository(cacheProvider.get(), storageProvider.get(), DoubleCheck.lazy(mapProvider), nameProvider.get(), executorProvider.get(), schedulerProvider.get(), clientProvider.get(), authProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiSessionClient get() {
        return provideRepository();
    }
}
