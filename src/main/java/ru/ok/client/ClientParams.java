package ru.ok.client;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.common.http.UserAgent;

/**
 * The headers a request tells the server about the client with: the app's User-Agent (package,
 * version, Android release, device and screen size).
 */
public final class ClientParams {

    private ClientParams() {
    }

    public static Map<String, String> create(DisplayMetrics2 metrics, Descriptor app) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("User-Agent", UserAgent.build(metrics, app));
        return params;
    }
}
