/*
 * Contract for listener registration and for start and stop reports, each tagged with a @Source
 * int.
 */
package ru.ok.lite.lifecycle;

public interface LifecycleTracker {

    interface Listener {
        void onStart(@Source int source);
        void onStop(@Source int source);
    }

    void register(Listener listener);
    void start(@Source int activitySource);
    void stop(@Source int activitySource);
}
