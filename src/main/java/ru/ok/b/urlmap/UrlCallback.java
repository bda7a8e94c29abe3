/*
 * Receives a URL string when it is opened and when it is closed.
 */
package ru.ok.b.urlmap;

public interface UrlCallback {
    void onUrlClosed(String url);

    void onUrlOpened(String url);
}
