package ru.ok.domain.auth;

import ru.ok.auth.AuthenticationInfo;

public final class AuthUtils {

    private AuthUtils() {
    }

    /**
     * The signed-in user's id, or null when nobody is signed in.
     */
    public static String getUid(AuthenticationInfo authenticationInfo) {
        return AuthenticationInfo.getUid(authenticationInfo);
    }
}
