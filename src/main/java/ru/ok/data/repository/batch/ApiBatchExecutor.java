package ru.ok.data.repository.batch;

import ru.ok.data.r.auth.AuthLoginService;

/**
 * Runs the login calls that need no session (auth.loginByToken, auth.loginFromApp) for the
 * external-app login and its session renewal.
 */
public interface ApiBatchExecutor extends AuthLoginService {
}
