package ru.ok.core.agent;

import ru.ok.b.callback.Descriptor;
import ru.ok.common.http.UserAgent;

/**
 * The app part appended to a WebView's User-Agent.
 */
public final class UserAgentBuilder {

    private UserAgentBuilder() {
    }

    public static String build(Descriptor app) {
        return UserAgent.build(app);
    }
}
