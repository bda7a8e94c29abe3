/*
 * Supplies a StreamSource to Dagger. Each get() resolves an ApiSessionClient from its provider and
 * passes it to ServiceModule.provideSource, then rejects a null result with a NullPointerException
 * carrying the quoted message.
 */
package ru.ok.lite.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.stream.StreamSource;

public final class ProvideSourceFactory implements Factory<StreamSource> {
    private final ServiceModule module;

    private final Provider<ApiSessionClient> apiSessionClientProvider;

    public ProvideSourceFactory(
            ServiceModule module,
            Provider<ApiSessionClient> apiSessionClientProvider
    ) {
        // Assertions are only checked when enabled; otherwise a null module or provider is stored
        // and fails on the first get().
        assert module != null;
        this.module = module;
        assert apiSessionClientProvider != null;
        this.apiSessionClientProvider = apiSessionClientProvider;
    }

    @Override
    public StreamSource get() {
        return Preconditions.checkNotNull(
                module.provideSource(apiSessionClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StreamSource> create(
            ServiceModule module,
            Provider<ApiSessionClient> apiSessionClientProvider
    ) {
        return new ProvideSourceFactory(module, apiSessionClientProvider);
    }
}
