/*
 * Reads a local file's bytes on the given executor and hands the outcome to the callback, so
 * download only returns the task's future and never the data itself.
 */
package bo.pic.android.media.download;

import bo.pic.android.media.Priority;
import bo.pic.android.media.util.Callback;
import bo.pic.android.media.util.FileUtils;
import bo.pic.android.media.util.Streams;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class FileDownloader implements Downloader<String> {

    private final ExecutorService executor;

    public FileDownloader(ExecutorService executor) {
        this.executor = executor;
    }

    @Override public Future<?> download(final String url, Priority priority, final Callback<byte[]> callback) {
        return executor.submit(new Runnable() {
            @Override public void run() {
                File file = FileUtils.toExistingFile(url);
                if (file == null) {
                    callback.onError(new IllegalArgumentException("Can't load data from non-existing file " + url));
                } else {
                    try {
                        // The whole file is loaded into memory; an IOException during the read
                        // goes to onError instead of escaping the task.
                        byte[] data = Streams.readFileBytes(file);
                        callback.onSuccess(data);
                    } catch (IOException e) {
                        callback.onError(e);
                    }
                }
            }
        });
    }

    /**
     * The priority is ignored here as in download, and the submitted task keeps running.
     */
    @Override public void cancel(Future<?> request, Priority priority) {
        // File requests are not cancelled
    }
}
