/*
 * TaskExecutor decorator that passes every task to a delegate and, for keyed network requests with
 * a non-null key, records a task per key in a concurrent map. A listener set on each keyed request
 * removes its key from the map when the request reports it has finished. Dequeue goes straight to
 * the delegate.
 */
package ru.ok.imageloader;

import java.util.concurrent.ConcurrentHashMap;

public class DedupTaskExecutor implements TaskExecutor {
    private KeyedNetworkRequest.RequestListener cancelCallback = (k -> {
        DownloadTask task = this.pending.remove(k.getKey());
    });
    private final TaskExecutor delegate;
    private ConcurrentHashMap<String, DownloadTask> pending = new ConcurrentHashMap();

    public DedupTaskExecutor(TaskExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public DownloadTask enqueue(PrioritizedTask prioritizedTask) {
        DownloadTask task;
        if (prioritizedTask instanceof KeyedNetworkRequest) {
            String key = ((KeyedNetworkRequest) prioritizedTask).getKey();
            if (key != null) {
                ((KeyedNetworkRequest) prioritizedTask).setListener(this.cancelCallback);
                task = this.delegate.enqueue(prioritizedTask);
                // A key already present keeps its earlier task; the new one is still enqueued and
                // returned.
                if (!this.pending.containsKey(key)) {
                    this.pending.put(key, task);
                }
                return task;
            }
        }
        task = this.delegate.enqueue(prioritizedTask);
        return task;
    }

    @Override
    public void dequeue(DownloadTask task) {
        this.delegate.dequeue(task);
    }
}
