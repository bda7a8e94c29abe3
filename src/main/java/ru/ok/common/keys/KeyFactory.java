package ru.ok.common.keys;

import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.common.http.UserAgent;

/**
 * The key the media loaders send with their requests: the app's User-Agent.
 */
public final class KeyFactory {

    private KeyFactory() {
    }

    public static String create(DisplayMetrics2 metrics, Descriptor app) {
        return UserAgent.build(metrics, app);
    }
}
