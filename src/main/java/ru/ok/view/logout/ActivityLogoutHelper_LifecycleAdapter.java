package ru.ok.view.logout;

import android.arch.lifecycle.c_2;
import android.arch.lifecycle.e;
import android.arch.lifecycle.i;
import android.arch.lifecycle.o;

/**
 * Forwards only ON_CREATE to helper.onCreate and ignores calls with onAny set. When a logger is
 * given, its check decides whether onCreate runs.
 */
public class ActivityLogoutHelper_LifecycleAdapter implements c_2 {

    final ActivityLogoutHelper helper;

    ActivityLogoutHelper_LifecycleAdapter(ActivityLogoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(i owner, e.a_2 event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == e.a_2.ON_CREATE) {
                if (!hasLogger || logger.a("onCreate", 1)) {
                    helper.onCreate();
                }

            }
        }
    }
}
