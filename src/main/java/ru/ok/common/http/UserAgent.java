package ru.ok.common.http;

import android.os.Build;

import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;

/**
 * Builds the app's User-Agent: "package/versionName (versionCode; Android release; model)", with
 * "; WxH" added inside the brackets when display metrics are given.
 */
public final class UserAgent {

    private UserAgent() {
    }

    public static String build(DisplayMetrics2 metrics, Descriptor app) {
        StringBuilder sb = new StringBuilder();
        sb.append(app.getName()).append('/').append(app.getType());
        sb.append(" (").append(app.getCount());
        sb.append("; Android ").append(Build.VERSION.RELEASE);
        sb.append("; ").append(Build.MODEL);
        if (metrics != null) {
            sb.append("; ").append(metrics.getWidth()).append('x').append(metrics.getHeight());
        }
        return sb.append(')').toString();
    }

    public static String build(Descriptor app) {
        return build(null, app);
    }
}
