/*
 * Persists the signed-in AuthenticatedUser; reading and clearing may fail with ComposeException,
 * while setting declares no checked exception.
 */
package ru.ok.auth;

import ru.ok.domain.storage.ComposeException;

public interface AuthStorage {
    AuthenticatedUser getAuthenticatedUser() throws ComposeException;

    void setAuthenticatedUser(AuthenticatedUser authenticatedUser);

    void clear() throws ComposeException;
}
