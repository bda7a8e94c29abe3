/*
 * Keeps an ApiConfig that setAppKey and setSession swap for changed copies, so each config already
 * returned by getConfig keeps its values; Factory.create starts from ApiConfig.create, which
 * applies ok.server.url.
 */
package ru.ok.android.json.stream;

import android.net.Uri;

/**
 * Holds the ApiConfig a web request is signed with (see UrlSigner).
 */
public final class RequestBuilder {
    public static final Factory factory = new Factory();

    private ApiConfig config;

    private RequestBuilder(ApiConfig config) {
        this.config = config;
    }

    public RequestBuilder setAppKey(String applicationKey) {
        config = config.withKey(applicationKey);
        return this;
    }

    public RequestBuilder setSession(String sessionKey, String secretKey) {
        // The application key already set is kept; only the session key and secret are replaced.
        config = config.withSession(sessionKey, secretKey);
        return this;
    }

    public ApiConfig getConfig() {
        return config;
    }

    public static final class Factory {
        Factory() {
        }

        public RequestBuilder create(String name, Uri uri) {
            return new RequestBuilder(ApiConfig.create(name, uri));
        }
    }
}
