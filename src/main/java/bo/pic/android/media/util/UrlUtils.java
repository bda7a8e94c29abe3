package bo.pic.android.media.util;

public class UrlUtils {

    public static String httpsToHttp(String url) {
        // The pattern is a regex anchored at the start, so only the scheme is rewritten.
        return url.replaceFirst("^https:", "http:");
    }
}
