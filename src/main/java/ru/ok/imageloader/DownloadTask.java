/*
 * FutureTask with no result that wraps a PrioritizedTask and exposes it, so the priority queue can
 * compare and touch the job.
 */
package ru.ok.imageloader;

import java.util.concurrent.FutureTask;

public class DownloadTask extends FutureTask<Void> {
    final PrioritizedTask job;

    public DownloadTask(PrioritizedTask task) {
        super(task, null);
        this.job = task;
    }

    public PrioritizedTask getJob() {
        return this.job;
    }

    @Override
    public String toString() {
        return this.job.toString();
    }
}
