/*
 * Maps a TokenRegistration to the preference keys "token" and "uid". Reading returns null unless
 * both values are non-empty, so a partly written entry reads as absent.
 */
package ru.ok.data.push;

import android.content.SharedPreferences;

import ru.ok.data.storage2.prefs.PreferenceAccessor;
import ru.ok.domain.storage.ComposeException;
import ru.ok.util.PluralUtils;

class TokenRegistrationSerializer implements PreferenceAccessor<TokenRegistration> {

    @Override
    public TokenRegistration readFrom(SharedPreferences prefs) throws ComposeException {
        String token;
        String uid;
        try {
            token = prefs.getString("token", null);
            uid = prefs.getString("uid", null);
        } catch (Exception e) {
            throw new ComposeException("Failed to read token registration from prefs", e);
        }
        if (PluralUtils.isEmptyString(token) || PluralUtils.isEmptyString(uid)) {
            return null;
        }
        return new TokenRegistration(token, uid);
    }

    @Override
    public void writeIn(TokenRegistration reg, SharedPreferences.Editor editor) {
        // Only stages the edits; this method does not commit the editor.
        editor.putString("token", reg.token);
        editor.putString("uid", reg.uid);
    }

    @Override
    public void clearIn(SharedPreferences.Editor editor) {
        editor.remove("token");
        editor.remove("uid");
    }
}
