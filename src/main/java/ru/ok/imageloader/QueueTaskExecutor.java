/*
 * TaskExecutor backed by a DownloadThreadPool whose work queue is a priority queue ordered by
 * PriorityComparator, so waiting downloads run highest first.
 */
package ru.ok.imageloader;

import java.util.concurrent.PriorityBlockingQueue;

public class QueueTaskExecutor implements TaskExecutor {
    private final DownloadThreadPool pool;
    private final PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue(11, new PriorityComparator());

    public QueueTaskExecutor() {
        this.pool = new DownloadThreadPool(this.queue);
    }

    @Override
    public DownloadTask enqueue(PrioritizedTask prioritizedTask) {
        // The cast holds because the pool's newTaskFor wraps each submission in a DownloadTask.
        return (DownloadTask) this.pool.submit(prioritizedTask);
    }

    // Re-inserts a still queued task with a fresh timestamp so it is reordered.
    @Override
    public void dequeue(DownloadTask task) {
        if (this.queue.remove(task)) {
            task.job.touch();
            this.queue.put(task);
        }
    }
}
