/*
 * Provides AuthStorage on top of a PreferenceStore for AuthenticatedUser, with AuthPrefsConverter
 * doing the mapping to preference entries.
 */
package ru.ok.data.auth2;

import android.content.SharedPreferences;

import java.util.Map;

import ru.ok.auth.AuthStorage;
import ru.ok.auth.AuthenticatedUser;
import ru.ok.data.storage2.prefs.PreferenceStore;
import ru.ok.domain.storage.ComposeException;
import dagger.Lazy;

public class AuthPrefsStorage extends PreferenceStore<AuthenticatedUser> implements AuthStorage {
    public AuthPrefsStorage(SharedPreferences prefs,
                            Lazy<Map<String, SessionConverter>> converters) {
        // The map stays lazy inside the converter, so session converters are first resolved on a
        // session read or write.
        super(prefs, new AuthPrefsConverter(converters));
    }

    @Override
    public AuthenticatedUser getAuthenticatedUser() throws ComposeException {
        return load();
    }

    @Override
    public void setAuthenticatedUser(AuthenticatedUser user) {
        save(user);
    }

    @Override
    public void clear() throws ComposeException {
        clear2();
    }
}
