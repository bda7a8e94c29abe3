/*
 * Download queue contract; dequeue takes a task that enqueue returned.
 */
package ru.ok.imageloader;

public interface TaskExecutor {
    void dequeue(DownloadTask downloadTask);

    DownloadTask enqueue(PrioritizedTask prioritizedTask);
}
