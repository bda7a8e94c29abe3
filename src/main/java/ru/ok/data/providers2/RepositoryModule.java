package ru.ok.data.providers2;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.data.account.impl.AppRefSourceImpl;
import ru.ok.data.account.impl.ResultMatcherImpl;
import ru.ok.data.account.impl.SessionConverterImpl;
import ru.ok.data.auth2.SessionConverter;
import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.app.ref.AppRefSource;
import ru.ok.auth.AuthManager;
import ru.ok.b.loading.ResultMatcher;

/**
 * Each provide method builds a new instance on every call; nothing is kept or shared between
 * calls.
 */
public class RepositoryModule
{
    public ResultMatcher provideSource(AuthManager network, AuthLoginService data, Executor main,
        Executor io)
    {
        return new ResultMatcherImpl(network, data, main, io);
    }

    /**
     * Takes the executor before the service but hands them to the constructor in the opposite
     * order.
     */
    public AppRefSource provideCache(Application application, Executor main, AuthLoginService data)
    {
        return new AppRefSourceImpl(application, data, main);
    }

    public SessionConverter provideSettings()
    {
        return new SessionConverterImpl();
    }
}
