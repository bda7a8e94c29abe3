package ru.ok.auth;

import c.a.j.a_2;
import ru.ok.android.optional.Optional;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.auth.login.LoginResult;
import ru.ok.auth.logout.LogoutResult;

public interface AuthManager {
    a_2<Optional<AuthenticationInfo>> observeUsers();

    /**
     * Both authenticate calls report a single OK or FAILED result through a SingleLiveEvent.
     */
    SingleLiveEvent<AuthStatus> authenticate(LoginResult result, String category);

    SingleLiveEvent<AuthStatus> authenticateWith(LogoutResult data);

    void logout();

    void clearSession();

    AuthenticationInfo getAuthenticationInfo();
}
