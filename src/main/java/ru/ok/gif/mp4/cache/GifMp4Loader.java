/*
 * Adapts the media library's Downloader to the image loader's TaskExecutor. Each URL is wrapped in
 * a GifMp4LoadTask carrying this loader's tag and enqueued, and the executor's DownloadTask is
 * returned as the Future; cancel expects that same DownloadTask back.
 */
package ru.ok.gif.mp4.cache;

import bo.pic.android.media.Priority;
import bo.pic.android.media.download.Downloader;
import bo.pic.android.media.util.Callback;

import java.util.concurrent.Future;

import ru.ok.imageloader.DownloadTask;
import ru.ok.imageloader.PrioritizedTask;
import ru.ok.imageloader.TaskExecutor;

public class GifMp4Loader implements Downloader<String> {

    private final TaskExecutor executor;
    private final String tag;

    public GifMp4Loader(TaskExecutor executor, String tag) {
        this.executor = executor;
        this.tag = tag;
    }

    @Override
    public Future download(String key, Priority priority, Callback callback) {
        return enqueue(key, priority, callback);
    }

    @Override
    public void cancel(Future<?> future, Priority priority) {
        // Futures that enqueue did not make are ignored. Before a task is dequeued, a
        // GifMp4LoadTask takes the given priority if it is higher than its own.
        if (future instanceof DownloadTask) {
            PrioritizedTask task = ((DownloadTask) future).getJob();
            if (task instanceof GifMp4LoadTask) {
                ((GifMp4LoadTask) task).updatePriority(priority);
            }
            executor.dequeue((DownloadTask) future);
        }
    }

    public DownloadTask enqueue(String url, Priority priority, Callback<byte[]> callback) {
        return executor.enqueue(new GifMp4LoadTask(url, priority, callback, tag));
    }
}
