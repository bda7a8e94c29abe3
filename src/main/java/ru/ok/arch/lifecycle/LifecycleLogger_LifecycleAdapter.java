package ru.ok.arch.lifecycle;

import android.arch.lifecycle.e;
import android.arch.lifecycle.i;
import android.arch.lifecycle.o;

/**
 * Forwards each of the six listed events to the matching LifecycleLogger method; any other event
 * is ignored.
 */
public class LifecycleLogger_LifecycleAdapter implements android.arch.lifecycle.c_2 {

    final LifecycleLogger logger;


    LifecycleLogger_LifecycleAdapter(LifecycleLogger logger) {
        this.logger = logger;
    }

    /**
     * The parameter logger shadows the field, so the wrapped LifecycleLogger is reached only
     * through this.logger.
     */
    @Override
    public void a(i owner, e.a_2 event, boolean hasStates, o logger) {
        // A null logger means every matching event is forwarded without a check.
        final boolean hasStateLogger = logger != null;
        // When hasStates is true nothing is forwarded at all.
        if (!hasStates) {

            if (event == e.a_2.ON_CREATE) {
                // Forwarded only when logger is null or its check with the method name and 1
                // returns true.
                if (!hasStateLogger || logger.a("onCreate", 1)) {
                    this.logger.onCreate();
                }
            }
            else if (event == e.a_2.ON_START) {
                if (!hasStateLogger || logger.a("onStart", 1)) {
                    this.logger.onStart();
                }
            }
            else if (event == e.a_2.ON_RESUME) {
                if (!hasStateLogger || logger.a("onResume", 1)) {
                    this.logger.onResume();
                }
            }
            else if (event == e.a_2.ON_PAUSE) {
                if (!hasStateLogger || logger.a("onPause", 1)) {
                    this.logger.onPause();
                }
            }
            else if (event == e.a_2.ON_STOP) {
                if (!hasStateLogger || logger.a("onStop", 1)) {
                    this.logger.onStop();
                }
            }
            else if (event == e.a_2.ON_DESTROY) {
                if (!hasStateLogger || logger.a("onDestroy", 1)) {
                    this.logger.onDestroy();
                }
            }
        }
    }
}
