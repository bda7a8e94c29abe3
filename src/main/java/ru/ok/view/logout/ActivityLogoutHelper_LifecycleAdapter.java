/*
 * Forwards lifecycle events to ActivityLogoutHelper. Only an ON_CREATE event outside the any-event
 * pass reaches onCreate; every other event is ignored.
 */
package ru.ok.view.logout;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ActivityLogoutHelper_LifecycleAdapter implements GeneratedAdapter {

    final ActivityLogoutHelper helper;

    ActivityLogoutHelper_LifecycleAdapter(ActivityLogoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // With a logger present, onCreate runs only when the logger approves the call,
                // which lets it refuse a repeated call for the same method.
                if (!hasLogger || logger.approveCall("onCreate", 1)) {
                    helper.onCreate();
                }

            }
        }
    }
}
