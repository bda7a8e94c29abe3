package ru.ok.core.useragent;

import ru.ok.b.callback.Descriptor;
import ru.ok.common.http.UserAgent;

/**
 * The app part appended to the login WebView's User-Agent.
 */
public final class UserAgentProvider {

    private UserAgentProvider() {
    }

    public static String getUserAgent(Descriptor app) {
        return UserAgent.build(app);
    }
}
