package ru.ok.android.common;

import android.app.Activity;

import ru.ok.android.tracing.Tracer;

public final class TaskSchedulerFactory {
    private TaskSchedulerFactory() {
    }

    /**
     * A scheduler tracing into the application start scenario.
     */
    public static TaskScheduler create(Activity activity) {
        return new TaskScheduler(Tracer.getInstance());
    }
}
