package ru.ok.view.resources;

import ru.ok.retry.RetryTask;

final class RefreshRunnable implements Runnable {
    private final RetryTask refreshTask;

    private RefreshRunnable(RetryTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    static Runnable of(RetryTask task) {
        return new RefreshRunnable(task);
    }

    @Override
    public void run() {
        refreshTask.run();
    }
}
