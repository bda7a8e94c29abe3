/*
 * Writes one debug log line for each of the six lifecycle events from create to destroy that it
 * observes. Each annotated method passes its own name to log(), which joins className, that name
 * and the string form of the log field under tag. The generated LifecycleLogger_LifecycleAdapter
 * calls these methods when an event arrives.
 */
package ru.ok.arch.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

public class LifecycleLogger implements LifecycleObserver{

    private String className;
    private String tag;

    private LifecycleOwner log;

    /**
     * For example, an ON_START event gives a line of the form className.onStart: followed by the
     * owner's toString().
     */
    private void log(String methodName) {
        Log.d(tag, className + "." + methodName + ": " + log);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        log("onCreate");
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        log("onDestroy");
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        log("onPause");
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        log("onResume");
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        log("onStart");
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
        log("onStop");
    }
}
