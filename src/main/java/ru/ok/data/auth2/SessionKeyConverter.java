/*
 * Stores a session as two string entries, its key and its secret, while subclasses choose the
 * concrete builder through createSession.
 */
package ru.ok.data.auth2;

import android.text.TextUtils;

import java.util.Map;

import ru.ok.auth.RequestInfo;
import ru.ok.data.auth.LoginTypeAdapter;
import ru.ok.domain.storage.ComposeException;

public abstract class SessionKeyConverter implements LoginTypeAdapter {
    private static final String PREF_SESSION_KEY = "au_session_key";
    private static final String PREF_SESSION_SECRET = "au_session_secret";

    protected abstract RequestInfo.Builder createSession();


    @Override
    public RequestInfo.Builder fromMap(Map<String, String> map) throws ComposeException {
        RequestInfo.Builder session = null;
        String key = map.get(PREF_SESSION_KEY);
        String secret = map.get(PREF_SESSION_SECRET);
        // Empty strings count as missing. Both present gives a builder, both missing gives null,
        // and only one of them throws ComposeException.
        boolean hasKey = !TextUtils.isEmpty(key);
        boolean hasSecret = !TextUtils.isEmpty(secret);
        if (hasKey && hasSecret) {
            session = createSession();
            session.key = key;
            session.secret = secret;
        } else if (hasKey) {
            throw new ComposeException("Missing session secret key in shared prefs");
        } else if (hasSecret) {
            throw new ComposeException("Missing session key in shared prefs");
        }

        return session;
    }

    @Override
    public void toMap(RequestInfo session, Map<String, String> map)
            throws ComposeException {
        // Both entries are written every time, so a stored session reads back with both parts or,
        // if one was empty, fails in fromMap.
        map.put(PREF_SESSION_KEY, session.key);
        map.put(PREF_SESSION_SECRET, session.secret);
    }
}
