package ru.ok.android.metrics;

import android.support.v4.app.Fragment;

import ru.ok.android.tracing.Tracer;

public final class MetricTrackerFactory {
    private MetricTrackerFactory() {
    }

    /**
     * A tracker recording into the application start scenario until a Metric takes it over.
     */
    public static MetricTracker create(Fragment fragment) {
        return new MetricTracker(fragment, Tracer.getInstance());
    }
}
