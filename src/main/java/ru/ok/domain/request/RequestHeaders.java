package ru.ok.domain.request;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.common.http.UserAgent;

/**
 * HTTP headers sent with every API call: the client's User-Agent, built from the app's identity
 * and the device's screen.
 */
public final class RequestHeaders {

    private RequestHeaders() {
    }

    public static Map<String, String> create(DisplayMetrics2 metrics, Descriptor app) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", UserAgent.build(metrics, app));
        return headers;
    }
}
