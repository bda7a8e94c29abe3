package ru.ok.data.repository;

import io.reactivex.Scheduler;

import java.util.Map;
import java.util.concurrent.Executor;

import dagger.Lazy;
import ru.ok.auth.AuthManager;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.data.api.ApiSessionClient;

/**
 * The application's API client as the application graph names it: the session client, which signs
 * each call with the current session and renews an expired one through the handler of its session
 * type. ApiModule builds the one instance; repositories take it wherever they take the session
 * client.
 */
public class Api extends ApiSessionClient {

    public Api(AuthManager sessionProvider, ConnectivityProvider settingsProvider, String apiKey,
               Lazy<Map<String, ResultMatcher>> errorHandlers, Executor executor, Scheduler scheduler,
               DisplayMetrics2 deviceIdProvider, Descriptor deviceSettings) {
        super(sessionProvider, settingsProvider, apiKey, errorHandlers, executor, scheduler, deviceIdProvider, deviceSettings);
    }
}
