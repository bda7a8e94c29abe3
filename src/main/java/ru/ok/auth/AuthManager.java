/*
 * Declares the authentication contract. A BehaviorSubject replays the current AuthenticationInfo,
 * wrapped in Optional, to each new subscriber. The login calls report OK or FAILED through a
 * SingleLiveEvent, and separate calls handle logout and clearing the session.
 */
package ru.ok.auth;

import io.reactivex.subjects.BehaviorSubject;
import ru.ok.android.optional.Optional;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.auth.login.LoginResult;
import ru.ok.auth.logout.LogoutResult;

public interface AuthManager {
    BehaviorSubject<Optional<AuthenticationInfo>> observeUsers();

    SingleLiveEvent<AuthStatus> authenticate(LoginResult result, String category);

    SingleLiveEvent<AuthStatus> authenticateWith(LogoutResult data);

    void logout();

    void clearSession();

    AuthenticationInfo getAuthenticationInfo();
}
