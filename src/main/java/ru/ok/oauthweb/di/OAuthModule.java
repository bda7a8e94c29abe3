package ru.ok.oauthweb.di;

import android.app.Application;

import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.auth.logout.LogoutAction;
import ru.ok.b.fetch.TimedCache;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.data.auth2.SessionConverter;
import ru.ok.oauthweb.AppInitializer;
import ru.ok.oauthweb.OkOAuthFactoryProvider;
import ru.ok.oauthweb.OkOAuthLoginHandler;
import ru.ok.resource.ResourceSource;
import ru.ok.view.activity.ActivityProvider;

/**
 * The "ok.oauth" session type: how its stored session is read back, how an expired one is
 * renewed (the OAuth login page over the current activity), and the cookie cleanup on logout.
 * Each call builds a new instance.
 */
public class OAuthModule {

    public SessionConverter provideLoginTypeAdapter() {
        return new OkOAuthFactoryProvider();
    }

    public ResultMatcher provideLoginMethod(AuthManager authManager, ActivityProvider activityProvider,
                                            ResourceSource resultHandler, AuthUserLiveDataProvider userProvider,
                                            TimedCache localeCache, String appId) {
        return new OkOAuthLoginHandler(activityProvider, authManager, userProvider, resultHandler, localeCache, appId);
    }

    public LogoutAction provideCookieCleaner(Application application) {
        return new AppInitializer(application);
    }
}
