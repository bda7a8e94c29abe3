/*
 * SharedPreferences-backed TokenRegistrationStore. It delegates storage to PreferenceStore, with
 * TokenRegistrationSerializer mapping the object to keys.
 */
package ru.ok.data.push;

import android.content.SharedPreferences;

import ru.ok.data.storage2.prefs.PreferenceStore;
import ru.ok.domain.storage.ComposeException;

public class PrefsTokenRegistrationStore extends PreferenceStore<TokenRegistration>
        implements TokenRegistrationStore {

    public PrefsTokenRegistrationStore(SharedPreferences prefs) {
        super(prefs, new TokenRegistrationSerializer());
    }

    @Override
    public TokenRegistration get() throws ComposeException {
        return load();
    }

    @Override
    public void save(TokenRegistration registration) {
        super.save(registration);
    }

    @Override
    public void clear() throws ComposeException {
        // Delegates to the base class's clear2, which removes both stored keys through the
        // serializer.
        clear2();
    }
}
