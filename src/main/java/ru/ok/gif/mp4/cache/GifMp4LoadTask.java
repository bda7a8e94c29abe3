/*
 * Downloads the whole body at one URL as a byte array for the image loader's executor. execute
 * opens the connection and wraps its stream so that reads can be interrupted and progress goes to
 * the callback. It reads content-length bytes, hands the bytes or the IOException to the callback,
 * and then closes the connection. The caller's Priority maps onto the loader's own priority and
 * can only be raised after the task is built.
 */
package ru.ok.gif.mp4.cache;

import android.os.SystemClock;

import bo.pic.android.media.Priority;
import bo.pic.android.media.util.Callback;
import bo.pic.android.media.util.Streams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import ru.ok.imageloader.BaseNetworkRequest;
import ru.ok.imageloader.ImageType;
import ru.ok.io.InterruptibleInputStream;
import ru.ok.io.ProgressInputStream;

public class GifMp4LoadTask extends BaseNetworkRequest {

    private final String url;
    private final Callback<byte[]> callback;

    /**
     * volatile, so a raise made by updatePriority on one thread is seen by getPriority on another.
     */
    private volatile Priority priority;

    public GifMp4LoadTask(String url, Priority priority, Callback<byte[]> callback, String tag) {
        super(tag);
        this.url = url;
        this.callback = callback;
        this.priority = priority;
    }

    @Override
    public ru.ok.imageloader.Priority getPriority() {
        // DEFAULT maps to ON_SCREEN and PREFETCH to PREFETCH. Any other constant throws
        // IllegalStateException, so a new Priority value needs a case here.
        switch (priority) {
            case DEFAULT:
                return ru.ok.imageloader.Priority.ON_SCREEN;
            case PREFETCH:
                return ru.ok.imageloader.Priority.PREFETCH;
            default:
                throw new IllegalStateException("Unknown priority: " + priority);
        }
    }

    @Override
    public ImageType getImageType() {
        return ImageType.GIF;
    }

    @Override
    public void execute() {
        long startTime = SystemClock.elapsedRealtime();
        int length = 0;

        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = openConnection2(url);
            length = contentLength(httpURLConnection);

            InputStream is = httpURLConnection.getInputStream();
            InterruptibleInputStream delegate = new InterruptibleInputStream(is);
            ProgressInputStream in = new ProgressInputStream(delegate, length, new ProgressAdapter(callback));
            // While this read runs, progress fractions flow from ProgressInputStream through
            // ProgressAdapter to callback.onProgress.
            byte[] bytes = Streams.readBytes(in, length);
            callback.onSuccess(bytes);
        } catch (IOException e) {
            callback.onError(e);
        } finally {
            closeConnection(httpURLConnection);
        }
    }

    public void updatePriority(Priority priority) {
        // Priority only moves up: a lower or equal request leaves the current value in place.
        if (priority.isHigherThan(this.priority)) {
            this.priority = priority;
        }
    }

    private class ProgressAdapter implements ru.ok.io.ProgressInputStream.ProgressListener {

        private final Callback callback;

        public ProgressAdapter(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onProgress(float progress) {
            callback.onProgress(progress);
        }
    }

    @Override
    public String toString() {
        return "Gif. Priority: " + getPriority() + " url: " + url;
    }
}
