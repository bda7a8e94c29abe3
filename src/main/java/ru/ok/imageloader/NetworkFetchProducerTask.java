/*
 * Download task that fetches one image URI over HttpURLConnection and hands the response to
 * Fresco's NetworkFetcher callback, reporting success, failure or cancellation, plus timings
 * through an optional ProgressCallback. After the fetch loop it notifies its keyed-request
 * listener. Its queue priority and image type are derived from the Fresco request, and the URI
 * string is its key.
 */
package ru.ok.imageloader;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import ru.ok.io.InterruptibleInputStream;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;

class NetworkFetchProducerTask extends KeyedNetworkRequest {
    private ProgressCallback callback;
    private final NetworkFetcher.Callback consumer;
    private final FetchState imageRequest;
    volatile long startTime;
    private Priority priority = null;

    interface ProgressCallback {
        void onProgress(long networkTime, long totalTime, boolean success);
    }

    NetworkFetchProducerTask(FetchState imageRequest, NetworkFetcher.Callback consumer, String userAgent) {
        super(userAgent);
        this.imageRequest = imageRequest;
        this.consumer = consumer;
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void execute() {
        long start = SystemClock.elapsedRealtime();
        String currentScheme = this.imageRequest.getUri().getScheme();
        String url = this.imageRequest.getUri().toString();
        HttpURLConnection httpURLConnection = null;
        // Redirects that change the scheme are followed here by reconnecting.
        while (true) {
            try {
                httpURLConnection = openConnection2(url);
                long networkStart = SystemClock.elapsedRealtime();
                // Reading a header makes the connection send the request and receive the response
                // headers, so networkEnd minus networkStart spans that round trip.
                url = httpURLConnection.getHeaderField("Location");
                long networkEnd = SystemClock.elapsedRealtime();
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                // Example: a request to an http URI answered with an https Location changes the
                // scheme, so url becomes that location and the loop connects again; a Location
                // with the same scheme falls through and the current response body is read.
                if (url != null && !scheme.equals(currentScheme)) {
                    currentScheme = scheme;
                    // continue still runs the finally block, so each hop's connection is closed
                    // and its sampling session stopped before the next connect.
                    continue;
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                this.consumer.onResponse(new InterruptibleInputStream(inputStream), contentLength(httpURLConnection));
                long totalTime = SystemClock.elapsedRealtime() - start;
                if (this.callback != null) {
                    this.callback.onProgress(networkEnd - networkStart, totalTime, true);
                }
            } catch (InterruptedIOException e) {
                // Interruption goes to onCancellation() instead of being reported as a failure,
                // and no progress is recorded.
                this.consumer.onCancellation();
            } catch (Exception e2) {
                if (this.callback != null) {
                    long totalTime = SystemClock.elapsedRealtime() - start;
                    this.callback.onProgress(-1L, totalTime, false);
                }
                // Any other exception, including the IOException getInputStream throws for HTTP
                // error statuses, reports a network time of -1 and then goes to onFailure.
                this.consumer.onFailure(e2);
            } finally {
                closeConnection(httpURLConnection);
            }
            break;
        }
        // Reached after the loop ends in success, failure or cancellation, so a listener such as
        // DedupTaskExecutor's can drop this key.
        notifyListener();
    }

    @Override
    public String getKey() {
        return this.imageRequest.getUri().toString();
    }

    @Override
    public Priority getPriority() {
        if (this.priority != null) {
            return this.priority;
        }
        com.facebook.imagepipeline.common.Priority priority = this.imageRequest.getContext().getPriority();
        // Example: HIGH becomes ON_SCREEN (20), which outranks MEDIUM's ON_SCREEN_LOW (15) in the
        // queue; any other Fresco priority throws.
        switch (priority) {
            case LOW:
                return Priority.PREFETCH;
            case MEDIUM:
                return Priority.ON_SCREEN_LOW;
            case HIGH:
                return Priority.ON_SCREEN;
            default:
                throw new IllegalStateException("Unknown priority: " + priority);
        }
    }

    @Override
    public ImageType getImageType() {
        com.facebook.imagepipeline.request.ImageRequest.CacheChoice type = this.imageRequest.getContext().getImageRequest().getCacheChoice();
        // Only SMALL and DEFAULT cache choices are handled; SMALL ranks as AVATAR (30), ahead of
        // NORMAL (20) among equal priorities.
        switch (type) {
            case SMALL:
                return ImageType.AVATAR;
            case DEFAULT:
                return ImageType.NORMAL;
            default:
                throw new IllegalStateException("Unknown image type: " + type);
        }
    }

    @Override
    public String toString() {
        return "Image. Priority: " + getPriority() + " Url: " + this.imageRequest.getUri();
    }
}
