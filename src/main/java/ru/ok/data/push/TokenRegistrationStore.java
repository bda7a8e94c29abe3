/*
 * Persistence contract for the single saved token registration: read, replace, remove.
 */
package ru.ok.data.push;

import ru.ok.domain.storage.ComposeException;

public interface TokenRegistrationStore {

    TokenRegistration get() throws ComposeException;

    void save(TokenRegistration registration) throws ComposeException;

    void clear() throws ComposeException;
}
