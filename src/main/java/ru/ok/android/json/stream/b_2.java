package ru.ok.android.json.stream;

import android.net.Uri;

/**
 * The API config of the log uploader under its shrunk name: b_2.a.a(name, uri) creates one, a(key)
 * sets the application key, a(key, secret) the session. It wraps an ApiConfig.
 */
public final class b_2 {
    public static final Factory a = new Factory();

    private final ApiConfig config;

    private b_2(ApiConfig config) {
        this.config = config;
    }

    public b_2 a(String applicationKey) {
        return new b_2(config.withKey(applicationKey));
    }

    public b_2 a(String sessionKey, String secretKey) {
        return new b_2(config.withSession(sessionKey, secretKey));
    }

    public ApiConfig getConfig() {
        return config;
    }

    public static final class Factory {
        Factory() {
        }

        public b_2 a(String name, Uri uri) {
            return new b_2(ApiConfig.create(name, uri));
        }
    }
}
