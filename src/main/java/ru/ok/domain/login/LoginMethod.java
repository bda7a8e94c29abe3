package ru.ok.domain.login;

import ru.ok.b.loading.ResultMatcher;

/**
 * One way to sign in (keyed by its session type): it takes over the requests that fail with an
 * expired session of that type and signs in again.
 */
public interface LoginMethod extends ResultMatcher {
}
