/*
 * Immutable record of a signed-in user: login name, uid and the RequestInfo session. It defines no
 * equals or hashCode, so instances compare by identity.
 */
package ru.ok.auth;

public class AuthenticatedUser {
    public final String login;
    public final String uid;
    public final RequestInfo session;

    public AuthenticatedUser(String login, String uid, RequestInfo session) {
        this.login = login;
        this.uid = uid;
        this.session = session;
    }

    public String toString() {
        return "AuthenticatedUser{login='" + this.login + '\'' + ", uid='" + this.uid + '\'' + ", session=" + this.session + '}';
    }
}
