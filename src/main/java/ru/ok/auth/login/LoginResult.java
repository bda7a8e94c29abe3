/*
 * Immutable outcome of a login attempt, built only through the three factories. Each factory fixes
 * resultType (0 success, 1 error, 2 cancelled) and fills only the fields that outcome uses,
 * leaving the rest null.
 */
package ru.ok.auth.login;

import ru.ok.auth.RequestInfo;

public class LoginResult {
    public final String errorInfo;
    public final String login;
    public final int resultType;
    public final RequestInfo session;

    private LoginResult(int resultType, String login, RequestInfo sessionKeyRequestInfo, String errorInfo) {
        this.resultType = resultType;
        this.login = login;
        this.session = sessionKeyRequestInfo;
        this.errorInfo = errorInfo;
    }

    public static LoginResult cancelled() {
        return new LoginResult(2, null, null, null);
    }

    public static LoginResult error(String errorInfo) {
        return new LoginResult(1, null, null, errorInfo);
    }

    public static LoginResult success(String login, RequestInfo session) {
        return new LoginResult(0, login, session, null);
    }

    @Override
    public String toString() {
        // errorInfo is the only value wrapped in quotes, so a null prints as 'null'.
        return "LoginResult{resultType=" + this.resultType + ", login=" + this.login + ", session=" + this.session + ", errorInfo='" + this.errorInfo + '\'' + '}';
    }
}
