package ru.ok.android.metrics;

import android.view.View;

import ru.ok.android.profiling.ProfilingStats;

/**
 * The page metric of a paged screen: its fragment tracker records into it, and reportView marks
 * the page shown. id is the id it is registered under in ProfilingStats.
 */
public class Metric extends ScenarioMetric implements ProfilingStats.Identified {
    public int id;
    private final MetricTracker tracker;

    public Metric(MetricTracker tracker) {
        this.tracker = tracker;
        if (tracker != null) {
            tracker.setManager(this);
        }
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public MetricTracker getTracker() {
        return tracker;
    }

    /**
     * The page is on screen: the running trace is stopped (completed).
     */
    public void reportView(View view) {
        if (isStarted() && !isCompleted()) {
            addOperation("view", 4, 1, now(), now(), view == null ? null : view.getClass().getSimpleName(), -2);
            stop();
        }
    }
}
