package ru.ok.app.ref;

import ru.ok.auth.RequestInfo;

/**
 * Pairs request info with a string key, both set once in public final fields.
 */
public class AppRequest {
    public final RequestInfo info;
    public final String key;

    public AppRequest(RequestInfo info, String key) {
        this.info = info;
        this.key = key;
    }
}
