/*
 * Immutable snapshot of authentication state, built only through four static factories that pair a
 * numeric state code with an optional AuthenticatedUser. getUid exposes the user id only for the
 * authenticated state, so callers get null for every other state. equals and hashCode combine the
 * state with the user, so two snapshots can be compared to tell whether anything changed.
 */
package ru.ok.auth;

public class AuthenticationInfo {
    public final AuthenticatedUser authenticatedUser;
    // 1 = authenticated, 2 = unauthenticated, 3 = needs re-login, 4 = failed
    public final int state;

    private AuthenticationInfo(int state, AuthenticatedUser authenticatedUser) {
        this.state = state;
        this.authenticatedUser = authenticatedUser;
    }

    /**
     * Returns null for a null argument, for any state other than 1, or when the user is missing;
     * for example, needsRelogin(user) yields null even though it carries a user.
     */
    public static String getUid(AuthenticationInfo authenticationInfo) {
        String str = null;
        if (!(authenticationInfo == null || authenticationInfo.state != 1 || authenticationInfo.authenticatedUser == null)) {
            str = authenticationInfo.authenticatedUser.uid;
        }
        return str;
    }

    public static AuthenticationInfo unauthenticated() {
        return new AuthenticationInfo(2, null);
    }

    public static AuthenticationInfo authenticated(AuthenticatedUser authenticatedUser) {
        return new AuthenticationInfo(1, authenticatedUser);
    }

    public static AuthenticationInfo failed(AuthenticatedUser authenticatedUser) {
        return new AuthenticationInfo(4, authenticatedUser);
    }

    public static AuthenticationInfo needsRelogin(AuthenticatedUser authenticatedUser) {
        return new AuthenticationInfo(3, authenticatedUser);
    }

    /**
     * Two snapshots are equal when their states match and both users are null or equal. Because
     * AuthenticatedUser keeps Object.equals, equal users must be the same instance.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (this == o) {
            z = true;
        } else if (!(o instanceof AuthenticationInfo)) {
            return false;
        } else {
            AuthenticationInfo that = (AuthenticationInfo) o;
            if (this.state != that.state) {
                return false;
            }
            if (this.authenticatedUser != null) {
                z = this.authenticatedUser.equals(that.authenticatedUser);
            } else if (that.authenticatedUser != null) {
                return false;
            } else {
                z = true;
            }
        }
        return z;
    }

    /**
     * Example: unauthenticated() has no user, so its hash is 2 * 31 = 62.
     */
    public int hashCode() {
        return (this.authenticatedUser != null ? this.authenticatedUser.hashCode() : 0) + (this.state * 31);
    }

    public String toString() {
        return "AuthenticationInfo{state=" + Integer.toString(this.state) + ", authenticatedUser=" + this.authenticatedUser + '}';
    }
}
