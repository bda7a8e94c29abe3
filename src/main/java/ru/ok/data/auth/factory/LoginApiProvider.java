/*
 * Dagger Factory that produces the login service on demand. Each get call pulls a transport and a
 * config provider from their Providers, passes them to LoginApiFactory.createLoginApi and rejects
 * a null result with an error. Nothing is kept between calls, so each call builds a new LoginApi.
 */
package ru.ok.data.auth.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.r.auth.AuthLoginService;

public final class LoginApiProvider implements Factory {
    private final LoginApiFactory module;
    private final Provider<ApiConfigProvider> executorProvider;
    private final Provider<ApiSessionClient> transportProvider;

    public LoginApiProvider(LoginApiFactory module, Provider<ApiSessionClient> transportProvider, Provider<ApiConfigProvider> executorProvider) {
        // These checks run only when Java assertions are enabled; otherwise null arguments are
        // stored as given.
        assert module != null;
        this.module = module;
        assert transportProvider != null;
        this.transportProvider = transportProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
    }

    public static Factory<AuthLoginService> create(LoginApiFactory module, Provider<ApiSessionClient> transportProvider, Provider<ApiConfigProvider> executorProvider) {
        return new LoginApiProvider(module, transportProvider, executorProvider);
    }

    public AuthLoginService provide() {
        // The transport is fetched before the executor, matching the order of the factory's
        // parameters.
        return Preconditions.checkNotNull(this.module.createLoginApi(this.transportProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
