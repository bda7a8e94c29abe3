/*
 * Builds account-related dependencies: a SessionLoginMatcher as the ResultMatcher, an
 * AccountAppRefSource as the AppRefSource, and an AccountSessionConverter as the SessionConverter.
 * Each call constructs a new object, and the module keeps no state of its own.
 */
package ru.ok.data.providers2;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.data.account.AccountAppRefSource;
import ru.ok.data.account.AccountSessionConverter;
import ru.ok.data.account.SessionLoginMatcher;
import ru.ok.data.auth2.SessionConverter;
import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.app.ref.AppRefSource;
import ru.ok.auth.AuthManager;
import ru.ok.b.loading.ResultMatcher;

public class RepositoryModule
{
    public ResultMatcher provideSource(AuthManager network, AuthLoginService data, Executor main,
        Executor io)
    {
        // The io executor is passed before the main executor, reversing the order of this method's
        // parameters.
        return new SessionLoginMatcher(network, data, io, main);
    }

    public AppRefSource provideCache(Application application, Executor main, AuthLoginService data)
    {
        // The single executor is passed last, after the application and the login service.
        return new AccountAppRefSource(application, data, main);
    }

    public SessionConverter provideSettings()
    {
        return new AccountSessionConverter();
    }
}
