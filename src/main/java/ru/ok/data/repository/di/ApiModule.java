package ru.ok.data.repository.di;

import io.reactivex.Scheduler;

import java.util.Map;
import java.util.concurrent.Executor;

import dagger.Lazy;
import ru.ok.auth.AuthManager;
import ru.ok.data.api.DefaultApiConfigProvider;
import ru.ok.data.auth2.CurrentUserProvider;
import ru.ok.data.repository.Api;
import ru.ok.data.repository.ApiConfig;
import ru.ok.domain.auth.AuthInteractor;
import ru.ok.domain.device.DeviceInfo;
import ru.ok.domain.login.LoginMethod;
import ru.ok.domain.network.NetworkState;
import ru.ok.domain.settings.LocalSettings;
import ru.ok.domain.urls.UrlResolver;

/**
 * The API client of the current session, the client configuration for a given user, and the
 * lookup of the user behind a freshly obtained session. Each call builds a new instance.
 */
public class ApiModule {

    public ApiConfig provideApiConfig(String applicationKey, DeviceInfo deviceInfo, UrlResolver urlResolver) {
        return new DefaultApiConfigProvider(applicationKey, deviceInfo, urlResolver);
    }

    /**
     * The login methods are keyed by session type ("ok.ext.app", "ok.oauth"); the client asks for
     * them only when a call fails with an expired session, so the map stays behind Lazy.
     */
    @SuppressWarnings("unchecked")
    public Api provideApi(AuthManager authManager, NetworkState networkState, Lazy<Map<String, LoginMethod>> loginMethods,
                          String applicationKey, Executor executor, Scheduler scheduler,
                          DeviceInfo deviceInfo, UrlResolver urlResolver) {
        return new Api(authManager, networkState, applicationKey, (Lazy) loginMethods, executor, scheduler,
                deviceInfo, urlResolver);
    }

    /**
     * Asks users.getCurrentUser (with the settings) for the uid and locale behind the session that
     * a login produced, before the session is stored.
     */
    public AuthInteractor provideAuthInteractor(Executor executor, String applicationKey, DeviceInfo deviceInfo,
                                                UrlResolver urlResolver, LocalSettings localSettings) {
        return new CurrentUserProvider(applicationKey, executor, deviceInfo, urlResolver, localSettings);
    }
}
