/*
 * Dagger module that holds the tracker app id and debug flag given at construction and passes them
 * into every TrackerInitializer it creates. It also wraps a Lazy initializer in a TrackerInitTask,
 * so the retry task decides when initialization happens.
 */
package ru.ok.tracker.di;

import android.app.Application;

import dagger.Lazy;

import ru.ok.retry.RetryCallback;
import ru.ok.b.user.UserRepository;
import ru.ok.tracker.TrackerInitTask;
import ru.ok.tracker.TrackerInitializer;

public class TrackerModule {

    private final String appId;
    private final boolean isDebug;

    public TrackerModule(String appId, boolean isDebug) {
        this.appId = appId;
        this.isDebug = isDebug;
    }

    public RetryCallback createInitTask(Lazy<TrackerInitializer> trackerInitializerProvider) {
        return new TrackerInitTask(trackerInitializerProvider);
    }

    public TrackerInitializer createTracker(Application application, UserRepository repository) {
        return new TrackerInitializer(application, appId, repository, isDebug);
    }
}
