/*
 * Gives FragmentTrace's view-lifecycle steps the names paged screens call; each method only
 * forwards to its FragmentTrace counterpart, recording into the given manager until a Metric's
 * constructor replaces it through setManager.
 */
package ru.ok.android.metrics;

import android.support.v4.app.Fragment;
import android.view.View;

import ru.ok.android.profiling.ProfilingManager;
import ru.ok.android.tracing.FragmentTrace;

/**
 * A fragment trace for page metrics, under the names the paged screens call.
 */
public class MetricTracker extends FragmentTrace {

    public MetricTracker(Fragment fragment, ProfilingManager manager) {
        super(fragment, manager);
    }

    public void beginCreateView() {
        beginOnCreateView();
    }

    public void endCreateView() {
        endOnCreateView();
    }

    public void beginViewCreated() {
        beginOnViewCreated();
    }

    public void endViewCreated(View view) {
        endOnViewCreated(view);
    }
}
