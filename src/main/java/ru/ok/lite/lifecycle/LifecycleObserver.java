/*
 * Registers itself with the given tracker when constructed and passes each start or stop callback
 * it receives back to that tracker's start or stop, keeping the reported source; reportBoth sends
 * a start and then a stop for the source fixed at construction.
 */
package ru.ok.lite.lifecycle;

import android.arch.lifecycle.LifecycleOwner;

public class LifecycleObserver implements LifecycleTracker.Listener {

    private final LifecycleOwner lifecycle;
    private final LifecycleTracker tracker;
    @Source private final int source;

    public LifecycleObserver(LifecycleOwner lifecycle, LifecycleTracker tracker, @Source int source) {
        this.lifecycle = lifecycle;
        this.tracker = tracker;
        this.source = source;

        tracker.register(this);
    }

    @SuppressWarnings("unused")
    public void reportBoth() {
        tracker.start(source);
        tracker.stop(source);
    }

    @Override
    public void onStart(@Source int reportedSource) {
        tracker.start(reportedSource);
    }

    @Override
    public void onStop(@Source int reportedSource) {
        tracker.stop(reportedSource);
    }
}
