package ru.ok.domain.auth;

import ru.ok.auth.AuthUserLiveDataProvider;

/**
 * Fetches the signed-in user for a session.
 */
public interface AuthInteractor extends AuthUserLiveDataProvider {
}
