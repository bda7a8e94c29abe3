/*
 * Tests whether a URI, or a bare host string, is accepted.
 */
package ru.ok.b.urlmap;

import android.net.Uri;

public interface UrlMatcher {
    boolean matches(Uri uri);

    boolean matches(String host);
}
