/*
 * Times three fragment callbacks and records each as an operation in a ProfilingManager. Each
 * begin call stores now() in its own field, and the matching end call records the span from that
 * start to now(). A begin must therefore run before its end. Nothing is recorded unless the
 * manager is set and its scenario has started.
 */
package ru.ok.android.tracing;

import android.support.v4.app.Fragment;
import android.view.View;

import ru.ok.android.profiling.ProfilingManager;

/**
 * Times a fragment's onCreate, onCreateView and onViewCreated as level-3 operations of a
 * scenario.
 */
public class FragmentTrace {
    private final String name;
    private ProfilingManager manager;
    private long onCreateStart;
    private long onCreateViewStart;
    private long onViewCreatedStart;

    public FragmentTrace(Fragment fragment, ProfilingManager manager) {
        // Prefix of every operation name, as in "MyFragment.onCreate".
        this.name = fragment.getClass().getSimpleName();
        this.manager = manager;
    }

    /**
     * Operations from now on go to this manager.
     */
    public void setManager(ProfilingManager manager) {
        // Passing null stops recording.
        this.manager = manager;
    }

    private void record(String operation, long start, Object param) {
        if (manager != null && manager.isStarted()) {
            // beginLevel keeps only the first start time of level 3, so only the first recorded
            // callback marks when the fragment level began.
            manager.beginLevel(3);
            // Result 1 and connection -2 are fixed for every fragment operation.
            manager.addOperation(name + "." + operation, 3, 1, start, ProfilingManager.now(), param, -2);
        }
    }

    public void beginOnCreate() {
        onCreateStart = ProfilingManager.now();
    }

    public void endOnCreate() {
        record("onCreate", onCreateStart, null);
    }

    public void beginOnCreateView() {
        onCreateViewStart = ProfilingManager.now();
    }

    public void endOnCreateView() {
        record("onCreateView", onCreateViewStart, null);
    }

    public void beginOnViewCreated() {
        onViewCreatedStart = ProfilingManager.now();
    }

    /**
     * The param of the operation is the view's class name.
     */
    public void endOnViewCreated(View view) {
        record("onViewCreated", onViewCreatedStart, view == null ? null : view.getClass().getSimpleName());
    }
}
