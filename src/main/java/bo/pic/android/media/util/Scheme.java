package bo.pic.android.media.util;

import java.util.Locale;

public enum Scheme {
    HTTP("http"),
    HTTPS("https"),
    FILE("file"),
    CONTENT("content"),
    EMPTY("");

    private String scheme;
    private String prefix;

    Scheme(String scheme) {
        this.scheme = scheme;
        // Prefix comparison needs "://", so "http" alone doesn't match.
        this.prefix = scheme + "://";
    }

    /**
     * Match Uri to {@code Scheme}
     */
    public static Scheme fromUri(String uri) {
        if (uri != null) {
            for (Scheme s : values()) {
                if (s.matchesScheme(uri)) {
                    return s;
                }
            }
        }
        return EMPTY;
    }

    /** Indicated whether or not this scheme matches the Uri scheme */
    public boolean matchesScheme(String uri) {
        return uri.toLowerCase(Locale.US).startsWith(prefix);
    }

    /** Removed the scheme portion of the Uri. */
    public String stripScheme(String uri) {
        if (!matchesScheme(uri)) {
            throw new IllegalArgumentException(String.format("Uri {%1$s} doesn't contain expected scheme {%2$s}",
                    uri,
                    scheme));
        }
        return uri.substring(prefix.length());
    }

}
