/*
 * Retry callback whose run only calls get on a Lazy TrackerInitializer, so the tracker is built
 * when the task first runs.
 */
package ru.ok.tracker;

import dagger.Lazy;

import ru.ok.retry.RetryCallback;

public class TrackerInitTask implements RetryCallback {

    private final Lazy<TrackerInitializer> provider;

    public TrackerInitTask(Lazy<TrackerInitializer> provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        //init tracker
        provider.get();
    }
}
