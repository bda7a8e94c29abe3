/*
 * Sends lifecycle events to the matching LifecycleLogger method without reflection, as the
 * GeneratedAdapter interface of the lifecycle library requires. Only the six events from create to
 * destroy are handled. Any other event does nothing, and so does a call with hasStates set to
 * true.
 */
package ru.ok.arch.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class LifecycleLogger_LifecycleAdapter implements android.arch.lifecycle.GeneratedAdapter {

    final LifecycleLogger logger;


    LifecycleLogger_LifecycleAdapter(LifecycleLogger logger) {
        this.logger = logger;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasStates, MethodCallsLogger logger) {
        // The parameter named logger shadows the field, so this.logger is the LifecycleLogger and
        // logger is the MethodCallsLogger. When that MethodCallsLogger is null, each call goes
        // through directly. Otherwise approveCall decides whether it does.
        final boolean hasStateLogger = logger != null;
        if (!hasStates) {

            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasStateLogger || logger.approveCall("onCreate", 1)) {
                    this.logger.onCreate();
                }
            }
            else if (event == Lifecycle.Event.ON_START) {
                if (!hasStateLogger || logger.approveCall("onStart", 1)) {
                    this.logger.onStart();
                }
            }
            else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasStateLogger || logger.approveCall("onResume", 1)) {
                    this.logger.onResume();
                }
            }
            else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasStateLogger || logger.approveCall("onPause", 1)) {
                    this.logger.onPause();
                }
            }
            else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasStateLogger || logger.approveCall("onStop", 1)) {
                    this.logger.onStop();
                }
            }
            else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasStateLogger || logger.approveCall("onDestroy", 1)) {
                    this.logger.onDestroy();
                }
            }
        }
    }
}
