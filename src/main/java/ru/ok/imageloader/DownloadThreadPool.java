/*
 * Thread pool named from "ImageDownloader" that drains the caller's queue and wraps each submitted
 * runnable in a DownloadTask.
 */
package ru.ok.imageloader;

import ru.ok.util.NamedThreadFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool extends ThreadPoolExecutor {
    public DownloadThreadPool(BlockingQueue<Runnable> queue) {
        // Core and maximum sizes are both 3, so no extra threads are created and the zero
        // keep-alive does not apply.
        super(3, 3, 0, TimeUnit.MILLISECONDS, queue, new NamedThreadFactory("ImageDownloader"));
    }

    /**
     * The cast requires each runnable passed to submit to be a PrioritizedTask; anything else
     * fails with ClassCastException at submission.
     */
    protected DownloadTask newTask(Runnable runnable, Object value) {
        return new DownloadTask((PrioritizedTask) runnable);
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable runnable) {
    }

    @Override
    protected RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return newTask(runnable, value);
    }
}
