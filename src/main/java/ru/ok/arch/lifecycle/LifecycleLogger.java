package ru.ok.arch.lifecycle;

import android.arch.lifecycle.e;
import android.arch.lifecycle.h;
import android.arch.lifecycle.i;
import android.arch.lifecycle.r;
import android.util.Log;

/**
 * Writes one debug line per annotated event, naming the class and method and then the value of
 * log.
 */
public class LifecycleLogger implements h{

    private String className;
    private String tag;

    private i log;

    private void log(String methodName) {
        // String concatenation prints a null field as the text null instead of throwing.
        Log.d(tag, className + "." + methodName + ": " + log);
    }

    @r(a = e.a_2.ON_CREATE)
    public void onCreate() {
        log("onCreate");
    }

    @r(a = e.a_2.ON_DESTROY)
    public void onDestroy() {
        log("onDestroy");
    }

    @r(a = e.a_2.ON_PAUSE)
    public void onPause() {
        log("onPause");
    }

    @r(a = e.a_2.ON_RESUME)
    public void onResume() {
        log("onResume");
    }

    @r(a = e.a_2.ON_START)
    public void onStart() {
        log("onStart");
    }

    @r(a = e.a_2.ON_STOP)
    public void onStop() {
        log("onStop");
    }
}
