package ru.ok.android.json.core;

import android.net.Uri;

/**
 * API methods are named by URIs of the form ok://api/&lt;method&gt;, e.g. ok://api/batch.execute.
 * The authority is the name an ApiConfig is created with ("api"), which gives the base URI the
 * call is sent to.
 */
public final class UriUtils {
    public static final String SCHEME = "ok";
    public static final String API = "api";

    private UriUtils() {
    }

    public static Uri toUri(String method) {
        return new Uri.Builder().scheme(SCHEME).authority(API).appendPath(method).build();
    }

    /**
     * The method name, e.g. "batch.execute"; null for a URI that names no method.
     */
    public static String toMethod(Uri uri) {
        return uri.getLastPathSegment();
    }
}
