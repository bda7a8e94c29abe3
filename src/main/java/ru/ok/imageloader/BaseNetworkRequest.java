/*
 * Base for prioritized network tasks: run delegates to execute, and subclasses open connections
 * through openConnection2 and release them through closeConnection, which start and stop a
 * sampling session on the shared DeviceBandwidthSampler. The hooks onBeforeConnect,
 * onConnectionOpened and onConnectionClosed let subclasses act around each connection. A timestamp
 * set at construction and refreshed by touch is what the download queue compares last.
 */
package ru.ok.imageloader;

import android.os.SystemClock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class BaseNetworkRequest implements PrioritizedTask {
    private final String userAgent;
    /**
     * Volatile so a timestamp refreshed by touch on one thread is seen by other threads comparing
     * tasks.
     */
    private volatile long timestamp = SystemClock.elapsedRealtime();

    protected BaseNetworkRequest(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Returns -1 when the header is absent, not an integer or outside int range, since parseInt
     * throws on null or bad text.
     */
    protected static int contentLength(HttpURLConnection urlConnection) {
        try {
            return Integer.parseInt(urlConnection.getHeaderField("Content-Length"));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Hook for subclasses to rewrite the URL before connecting; the default keeps it unchanged.
     */
    protected String resolveUrl(String originalUrl) {
        return originalUrl;
    }

    protected abstract void execute();

    protected void onConnectionOpened(HttpURLConnection urlConnection) {
    }

    protected final HttpURLConnection openConnection2(String originalUrl) throws IOException {
        String url = resolveUrl(originalUrl);
        // Paired with the stopSampling() call in closeConnection; keep both or neither.
        com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().startSampling();
        onBeforeConnect();
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 30 seconds, given in milliseconds.
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(30000);
        if (this.userAgent != null) {
            urlConnection.setRequestProperty("User-Agent", this.userAgent);
        }
        onConnectionOpened(urlConnection);
        return urlConnection;
    }

    protected void onBeforeConnect() {
    }

    /**
     * Accepts null so it can run from a finally block even when opening failed; sampling is
     * stopped either way.
     */
    protected void closeConnection(HttpURLConnection urlConnection) {
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
        com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().stopSampling();
        onConnectionClosed();
    }

    protected void onConnectionClosed() {
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void touch() {
        this.timestamp = SystemClock.elapsedRealtime();
    }

    @Override
    public final void run() {
        execute();
    }
}
