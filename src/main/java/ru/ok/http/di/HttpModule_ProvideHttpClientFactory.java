package ru.ok.http.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.http.HttpClient;

public final class HttpModule_ProvideHttpClientFactory implements Factory<HttpClient>
{
    private final HttpModule module;

    public HttpModule_ProvideHttpClientFactory(HttpModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<HttpClient> create(HttpModule module)
    {
        return new HttpModule_ProvideHttpClientFactory(module);
    }

    /**
     * The module builds a new client on each call.
     */
    @Override
    public HttpClient get()
    {
        // A null result becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
