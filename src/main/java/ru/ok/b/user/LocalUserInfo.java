package ru.ok.b.user;

/**
 * The signed-in user as users.getCurrentUser returns it: uid and locale. hashedId is the key of
 * the user's cached info to drop after login; the reply carries none, so it is null.
 */
public class LocalUserInfo {
    public final String userId;
    public final String locale;
    public final String hashedId;

    public LocalUserInfo(String userId, String locale) {
        this.userId = userId;
        this.locale = locale;
        this.hashedId = null;
    }

    @Override
    public String toString() {
        return "LocalUserInfo{userId='" + userId + "', locale='" + locale + "'}";
    }
}
