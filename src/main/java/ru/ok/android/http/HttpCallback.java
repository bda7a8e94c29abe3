/*
 * Hooks into an HttpURLConnection's lifetime: connect, error and finish events, and a chance to
 * replace its input stream.
 */
package ru.ok.android.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public interface HttpCallback {
    void onConnect(HttpURLConnection connection);

    void onError(IOException exception);

    void onFinish();

    InputStream wrapInputStream(HttpURLConnection connection, InputStream stream);
}
