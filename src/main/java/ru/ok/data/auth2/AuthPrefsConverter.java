/*
 * Maps an AuthenticatedUser to SharedPreferences entries and back. Login and uid are stored as
 * strings, and the session as a string set of key=value pairs plus a type string that picks a
 * SessionConverter from the injected map. Both reading and writing the session go through that
 * converter, so a type written here needs a converter registered under the same name to be read
 * back. Checked ComposeExceptions are rethrown unchecked through sneakyThrow, since the
 * PreferenceAccessor methods do not declare them.
 */
package ru.ok.data.auth2;

import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.Map;
import java.util.Set;

import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.RequestInfo;
import ru.ok.data.storage2.prefs.PreferenceAccessor;
import ru.ok.domain.storage.ComposeException;
import ru.ok.util.PluralUtils;
import dagger.Lazy;

class AuthPrefsConverter implements PreferenceAccessor {
    private static final String PREF_LOGIN = "au_login";
    private static final String PREF_UID = "au_uid";
    private static final String PREF_SESSION = "au_session";
    private static final String PREF_SESSION_TYPE = "au_session_type";
    private final Lazy<Map<String, SessionConverter>> converters;

    public AuthPrefsConverter(Lazy<Map<String, SessionConverter>> converters) {
        this.converters = converters;
    }

    /**
     * Splits each entry at its first '=', so "k=a=b" yields key "k" and value "a=b". A single
     * entry without '=' fails the whole read.
     */
    private static Map<String, String> parseSession(Set<String> set) throws ComposeException {
        Map<String, String> m = new ArrayMap<>();
        for (String entry : set) {
            int pos = entry.indexOf('=');
            if (pos < 0) {
                throw new ComposeException("Invalid format of session entry: " + entry);
            }
            String key = entry.substring(0, pos);
            String value = entry.substring(pos + 1, entry.length());
            m.put(key, value);
        }
        return m;
    }

    /**
     * Inverse of parseSession. A key containing '=' would not survive the round trip, because
     * parsing splits at the first '='.
     */
    private static Set<String> toStringSet(Map<String, String> map) {
        Set<String> set = new ArraySet<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            set.add(entry.getKey() + "=" + entry.getValue());
        }
        return set;
    }

    private void saveSession(RequestInfo session, SharedPreferences.Editor editor) {
        try {
            String type = session.type;
            SessionConverter converter = converters.get().get(type);
            if (converter == null) {
                throw new ComposeException("No session shared prefs converter found for type: " + type);
            }
            Map<String, String> map = new ArrayMap<>();
            converter.toMap(session, map);
            // The type is stored next to the set so readSession can pick the same converter.
            editor.putStringSet(PREF_SESSION, toStringSet(map));
            editor.putString(PREF_SESSION_TYPE, type);
        } catch (ComposeException e) {
            throw sneakyThrow(e);
        }
    }

    private void clearSession(SharedPreferences.Editor editor) {
        editor.remove(PREF_SESSION);
        editor.remove(PREF_SESSION_TYPE);
    }

    private RequestInfo readSession(SharedPreferences prefs) throws ComposeException {
        String type = prefs.getString(PREF_SESSION_TYPE, null);
        // No stored type returns null, and readUser then builds the user without a session.
        if (type == null) return null;

        SessionConverter converter = converters.get().get(type);
        if (converter == null) {
            throw new ComposeException("No session shared prefs converter found for type: " + type);
        }

        Set<String> set;
        try {
            // getStringSet throws ClassCastException when the key holds another type, and that is
            // turned into a ComposeException.
            set = prefs.getStringSet(PREF_SESSION, null);
        } catch (Exception e) {
            throw new ComposeException("Failed to read session from prefs: " + e, e);
        }

        if (set == null) return null;

        Map<String, String> map = parseSession(set);
        RequestInfo.Builder builder = converter.fromMap(map);
        return builder.build();
    }

    public AuthenticatedUser readUser(SharedPreferences prefs) {
        AuthenticatedUser user;
        try {
            String login;
            RequestInfo session;
            String uid;
            try {
                login = prefs.getString(PREF_LOGIN, null);
                session = readSession(prefs);
                uid = prefs.getString(PREF_UID, null);
            } catch (ComposeException e) {
                // ComposeException passes through unchanged; only other exceptions get wrapped.
                throw e;
            } catch (Exception e2) {
                throw new ComposeException("Failed to get authenticated user from shared prefs", e2);
            }

            // A missing or empty login or uid yields null even when a session is stored.
            user = PluralUtils.isEmptyString(login)
                    || PluralUtils.isEmptyString(uid) ?
                    null :
                    new AuthenticatedUser(login, uid, session);
        } catch (ComposeException e) {
            throw sneakyThrow(e);
        }
        return user;
    }

    @Override
    public Object readFrom(SharedPreferences preferences) {
        return readUser(preferences);
    }

    public void writeUser(AuthenticatedUser user, SharedPreferences.Editor editor) {
        editor.putString(PREF_LOGIN, user.login);
        editor.putString(PREF_UID, user.uid);
        // A null session removes any stored session so an older one is not read back with the new
        // login.
        if (user.session != null) {
            saveSession(user.session, editor);
        } else {
            clearSession(editor);
        }
    }

    @Override
    public void writeIn(Object value, SharedPreferences.Editor editor) {
        writeUser((AuthenticatedUser) value, editor);
    }

    @Override
    public void clearIn(SharedPreferences.Editor editor) {
        editor.remove(PREF_LOGIN);
        editor.remove(PREF_UID);
        clearSession(editor);
    }

    // Rethrows a checked exception from methods whose interface does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
