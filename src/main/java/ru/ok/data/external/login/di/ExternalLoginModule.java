package ru.ok.data.external.login.di;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.auth.AuthManager;
import ru.ok.data.account.AccountAppRefSource;
import ru.ok.data.account.AccountSessionConverter;
import ru.ok.data.account.SessionLoginMatcher;
import ru.ok.data.auth.LoginTypeAdapter;
import ru.ok.data.repository.batch.ApiBatchExecutor;
import ru.ok.domain.external.login.ExternalLoginRepository;
import ru.ok.domain.login.LoginMethod;

/**
 * Login with the account of the full app installed on the device ("ok.ext.app"). Each call builds a
 * new instance.
 */
public class ExternalLoginModule {

    /**
     * Stores the external-app session with its token next to key and secret.
     */
    public LoginTypeAdapter provideLoginTypeAdapter() {
        return new AccountSessionConverter();
    }

    /**
     * Renews an expired external-app session: logs out, logs in again with the stored token on
     * networkExecutor and stores the result on diskExecutor.
     */
    public LoginMethod provideLoginMethod(AuthManager authManager, ApiBatchExecutor apiBatchExecutor,
                                          Executor networkExecutor, Executor diskExecutor) {
        return new SessionLoginMatcher(authManager, apiBatchExecutor, networkExecutor, diskExecutor);
    }

    /**
     * The device's full-app account as a login choice, and its exchange for a session
     * (auth.loginFromApp).
     */
    public ExternalLoginRepository provideExternalLoginRepository(Application application, Executor executor,
                                                                  ApiBatchExecutor apiBatchExecutor) {
        return new AccountAppRefSource(application, apiBatchExecutor, executor);
    }
}
