/*
 * Keeps the token and version given at construction and wraps them in a new Tag on every
 * provideSession call, without checking the token for null.
 */
package ru.ok.lite.di;

import ru.ok.tag.Tag;

public class SessionModule {
    private final String token;
    private final int version;

    public SessionModule(String sessionToken, int accountVersion) {
        this.token = sessionToken;
        this.version = accountVersion;
    }

    public Tag provideSession() {
        return new Tag(token, version);
    }
}
