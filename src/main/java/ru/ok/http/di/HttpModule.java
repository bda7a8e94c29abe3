package ru.ok.http.di;

import ru.ok.http.HttpClient;

public class HttpModule {

    /**
     * 30 s to connect and 30 s per read, as the image loaders use.
     */
    public HttpClient provideHttpClient() {
        return new HttpClient(30000, 30000);
    }
}
