/*
 * Dagger factory that gathers the arguments for AuthModule.provideAuthStore and null-checks its
 * result. The application, executor and API config provider are resolved from their providers on
 * each get. The converter map and callback set are wrapped in DoubleCheck.lazy, which defers the
 * provider call until the Lazy is first read and then reuses that value. Nothing is cached across
 * calls, so each get builds a new AuthManager with fresh Lazy wrappers.
 */
package ru.ok.app.di;

import android.app.Application;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.auth2.SessionConverter;
import ru.ok.auth.AuthManager;

public final class AuthModule_ProvideAuthStoreFactory implements Factory
{
    private final AuthModule module;
    private final Provider<Application> application;
    private final Provider<Executor> executor;
    private final Provider<ApiConfigProvider> apiConfigProvider;
    private final Provider<Map<String, SessionConverter>> converters;
    private final Provider<Set<ApiConfigCallback>> callbacks;

    public AuthModule_ProvideAuthStoreFactory(
            AuthModule module,
            Provider<Application> application,
            Provider<Executor> executor,
            Provider<ApiConfigProvider> apiConfigProvider,
            Provider<Map<String, SessionConverter>> converters,
            Provider<Set<ApiConfigCallback>> callbacks)
    {
        // Assertions guard the six inputs only when enabled; with them off, a null argument
        // surfaces on the first get.
        assert module != null;
        this.module = module;
        assert application != null;
        this.application = application;
        assert executor != null;
        this.executor = executor;
        assert apiConfigProvider != null;
        this.apiConfigProvider = apiConfigProvider;
        assert converters != null;
        this.converters = converters;
        assert callbacks != null;
        this.callbacks = callbacks;
    }

    public static Factory<AuthManager> create(
            AuthModule module,
            Provider<Application> application,
            Provider<Executor> executor,
            Provider<ApiConfigProvider> apiConfigProvider,
            Provider<Map<String, SessionConverter>> converters,
            Provider<Set<ApiConfigCallback>> callbacks)
    {
        return new AuthModule_ProvideAuthStoreFactory(
                module, application, executor, apiConfigProvider, converters, callbacks);
    }

    public AuthManager provideAuthStore()
    {
        // A null AuthManager from the module becomes a NullPointerException here instead of
        // reaching consumers.
        return Preconditions.checkNotNull(
                module.provideAuthStore(
                        application.get(),
                        executor.get(),
                        apiConfigProvider.get(),
                        DoubleCheck.lazy(converters),
                        DoubleCheck.lazy(callbacks)),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideAuthStore();
    }
}
