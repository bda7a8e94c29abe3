package ru.ok.auth;

/**
 * Session credentials of one login type: the session key and its secret. The key is also readable
 * as sessionKey, and the secret as sessionSecretKey or sessionSecret; all names hold the values
 * given to the constructor.
 */
public class RequestInfo {
    /** Login type, used to pick the converter and the error handler for this session. */
    public final String type;
    public final String key;
    public final String secret;
    public final String sessionKey;
    public final String sessionSecretKey;
    public final String sessionSecret;

    public RequestInfo(String type, String key, String secret) {
        this.type = type;
        this.key = key;
        this.secret = secret;
        this.sessionKey = key;
        this.sessionSecretKey = secret;
        this.sessionSecret = secret;
    }

    /**
     * The secret is never printed, only whether it is present.
     */
    protected void appendFields(StringBuilder sb) {
        sb.append("type='").append(type).append('\'');
        sb.append(", key='").append(key).append('\'');
        sb.append(", secret=").append(secret == null ? "null" : "***");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        appendFields(sb);
        return sb.append('}').toString();
    }

    /**
     * Mutable holder filled field by field (for example from stored preferences) and turned into
     * a session by build.
     */
    public abstract static class Builder {
        public String key;
        public String secret;
        public String divName;
        public String text;

        public abstract RequestInfo build();
    }

    /**
     * Builder whose subclasses create the session from accessToken and sessionSecretKey. build
     * takes those two from key and secret when they were filled through the Builder fields.
     */
    public abstract static class Factory extends Builder {
        public String accessToken;
        public String sessionSecretKey;

        public abstract RequestInfo create();

        @Override
        public RequestInfo build() {
            if (accessToken == null) {
                accessToken = key;
            }
            if (sessionSecretKey == null) {
                sessionSecretKey = secret;
            }
            return create();
        }
    }
}
