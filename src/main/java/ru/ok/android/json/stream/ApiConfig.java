package ru.ok.android.json.stream;

import android.net.Uri;

/**
 * Where and as whom API calls are made: a name with its base URI (calls go to
 * &lt;base&gt;/api/&lt;method&gt;), the application key, and the session key and secret when
 * someone is logged in. Immutable; the with* methods return changed copies.
 * <p>
 * Both ways of creating one (Companion.builder and Builder.create) pass through create, where the
 * system property ok.server.url, when set, replaces the scheme, host and port of the base URI.
 */
public final class ApiConfig {
    public static final String SERVER_URL_PROPERTY = "ok.server.url";

    public static final Companion Companion = new Companion();

    private final String name;
    private final Uri uri;
    private final String applicationKey;
    private final String sessionKey;
    private final String secretKey;

    private ApiConfig(String name, Uri uri, String applicationKey, String sessionKey, String secretKey) {
        this.name = name;
        this.uri = uri;
        this.applicationKey = applicationKey;
        this.sessionKey = sessionKey;
        this.secretKey = secretKey;
    }

    public static ApiConfig create(String name, Uri uri) {
        return new ApiConfig(name, serverUri(uri), null, null, null);
    }

    /**
     * The given URI with the scheme, host and port of ok.server.url when that property is set.
     */
    public static Uri serverUri(Uri uri) {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server == null || server.isEmpty()) {
            return uri;
        }
        Uri serverUri = Uri.parse(server);
        return uri.buildUpon().scheme(serverUri.getScheme()).encodedAuthority(serverUri.getEncodedAuthority()).build();
    }

    public ApiConfig withKey(String applicationKey) {
        return new ApiConfig(name, uri, applicationKey, sessionKey, secretKey);
    }

    public ApiConfig withApplicationKey(String applicationKey) {
        return withKey(applicationKey);
    }

    public ApiConfig withSession(String sessionKey, String secretKey) {
        return new ApiConfig(name, uri, applicationKey, sessionKey, secretKey);
    }

    public ApiConfig withCredentials(String sessionKey, String secretKey) {
        return withSession(sessionKey, secretKey);
    }

    public ApiConfig withoutSession() {
        return new ApiConfig(name, uri, applicationKey, null, null);
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public String getApplicationKey() {
        return applicationKey;
    }

    /**
     * The session key, null without a session.
     */
    public String getKey() {
        return sessionKey;
    }

    /**
     * The session secret, null without a session.
     */
    public String getSecretKey() {
        return secretKey;
    }

    public boolean hasSession() {
        return sessionKey != null;
    }

    @Override
    public String toString() {
        return "ApiConfig{" + name + "=" + uri + ", session=" + hasSession() + "}";
    }

    public static final class Companion {
        Companion() {
        }

        public ApiConfig builder(String name, Uri uri) {
            return create(name, uri);
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public static ApiConfig create(String name, Uri uri) {
            return ApiConfig.create(name, uri);
        }
    }
}
