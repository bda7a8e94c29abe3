/*
 * Supplies API client settings from the current login. Each call to a() reads AuthManager afresh
 * and builds a config for the "api" endpoint with a fixed key string, adding the session key and
 * secret when a session exists. b() returns the logged-in user's uid, or null.
 */
package ru.ok.lite.network;

import android.net.Uri;

import ru.ok.android.json.stream.b_2;
import ru.ok.android.onelog.m;
import ru.ok.android.onelog.o;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.auth.RequestInfo;

public class OkApiConfig implements m, o {

    private final AuthManager provider;

    public OkApiConfig(AuthManager provider) {
        this.provider = provider;
    }

    private b_2 buildClient(AuthenticationInfo info) {
        // Each link in the chain may be null; any null leaves session null and the config without
        // credentials.
        AuthenticatedUser u = info == null ? null : info.authenticatedUser;
        RequestInfo session = u == null ? null : u.session;
        // The server address comes from the system property ok.server.url when it is set,
        // otherwise from the built-in default.
        b_2 config = b_2.a.a("api", Uri.parse(System.getProperty("ok.server.url", "https://api.ok.ru"))).a("YOUR_APP_KEY");
        return session == null ? config : config.a(session.sessionKey, session.sessionSecret);
    }

    @Override
    public b_2 a() {
        AuthenticationInfo authInfo = provider.getAuthenticationInfo();
        return buildClient(authInfo);
    }

    @Override
    public void a(b_2 client) {
        // Not stored: a() builds the config from the current session each time.
    }

    @Override
    public String b() {
        // Reads the auth info on every call, so the uid follows login and logout without caching.
        AuthenticationInfo authInfo = provider.getAuthenticationInfo();
        AuthenticatedUser u = authInfo == null ? null : authInfo.authenticatedUser;
        return u != null ? u.uid : null;
    }

}
