package ru.ok.android.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import ru.ok.android.profiling.ProfilingManager;
import ru.ok.android.profiling.ProfilingReporter;

/**
 * Traces an activity's start (level 2 of the application start scenario) and reports the
 * scenario to ProfilingStats after a delay, unless released first.
 */
public final class TaskScheduler {
    private final ProfilingManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;
    private long startTime;

    public TaskScheduler(ProfilingManager manager) {
        this.manager = manager;
    }

    public void start() {
        startTime = ProfilingManager.now();
        if (manager.isStarted()) {
            manager.beginLevel(2);
        }
    }

    public void attach(Activity activity) {
        if (manager.isStarted()) {
            manager.addOperation(activity.getClass().getSimpleName() + ".onCreate", 2, 1, startTime, ProfilingManager.now(), null, -2);
        }
    }

    public void schedule(final String name, long delay, TimeUnit unit, final ExecutorService executor) {
        release();
        pending = () -> new ProfilingReporter(name, 0, manager, null).submit(executor);
        handler.postDelayed(pending, unit.toMillis(delay));
    }

    /**
     * Drops a report not yet made.
     */
    public void release() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
