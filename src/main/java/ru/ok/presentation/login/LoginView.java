/*
 * Display contract for the three outcomes LoginPresenter reports: failure, a session, or a
 * message.
 */
package ru.ok.presentation.login;

import ru.ok.auth.RequestInfo;

public interface LoginView {
    void showFailure();

    void showSession(String userId, RequestInfo session);

    void showUserId(String message);
}
