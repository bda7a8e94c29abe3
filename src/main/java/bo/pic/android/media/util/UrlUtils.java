package bo.pic.android.media.util;

public class UrlUtils {

    public static String httpsToHttp(String url) {
        // The pattern is a regex, but "https" has no special characters, so it matches literally.
        return url.replaceAll("https", "http");
    }
}
