/*
 * Dagger-style factory that builds an ApiConfigProvider. It pulls a String, a DisplayMetrics2 and
 * a Descriptor from its providers and hands them to ServiceModule.provideApi.
 */
package ru.ok.data.r.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;

public final class ApiProvider implements Factory<ApiConfigProvider> {
    private final ServiceModule module;
    private final Provider<String> nameProvider;
    private final Provider<DisplayMetrics2> clientProvider;
    private final Provider<Descriptor> authProvider;

    public ApiProvider(ServiceModule module, Provider<String> nameProvider, Provider<DisplayMetrics2> clientProvider, Provider<Descriptor> authProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and throws a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert authProvider != null;
        this.authProvider = authProvider;
    }

    public static Factory<ApiConfigProvider> create(ServiceModule module, Provider<String> nameProvider, Provider<DisplayMetrics2> clientProvider, Provider<Descriptor> authProvider) {
        return new ApiProvider(module, nameProvider, clientProvider, authProvider);
    }

    /**
     * Each call resolves all three providers afresh and gets a new DefaultApiConfigProvider from
     * the module, so this factory caches nothing. A null result throws a NullPointerException with
     * the message below.
     */
    public ApiConfigProvider provideApi() {
        return Preconditions.checkNotNull(module.provideApi(nameProvider.get(), clientProvider.get(), authProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiConfigProvider get() {
        return provideApi();
    }
}
