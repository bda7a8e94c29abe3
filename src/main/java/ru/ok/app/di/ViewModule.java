/*
 * Provides the RetryScheduler as a new DrawTracker on each call, built from the activity provider,
 * an executor and a Lazy callback set.
 */
package ru.ok.app.di;

import java.util.Set;
import java.util.concurrent.Executor;

import dagger.Lazy;
import ru.ok.retry.RetryCallback;
import ru.ok.retry.RetryScheduler;
import ru.ok.view.activity.ActivityProvider;
import ru.ok.view.draw.DrawTracker;

public class ViewModule
{

    public RetryScheduler provideBusinessLogic(ActivityProvider activityProvider, Executor executor, Lazy<Set<RetryCallback>> callbacks)
    {
        return new DrawTracker(activityProvider, executor, callbacks);
    }

}
