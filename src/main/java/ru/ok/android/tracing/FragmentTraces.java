package ru.ok.android.tracing;

import android.support.v4.app.Fragment;

public final class FragmentTraces {
    private FragmentTraces() {
    }

    /**
     * A trace recording into the application start scenario; null while tracing is off.
     */
    public static FragmentTrace create(Fragment fragment) {
        return AppConfig.enabled ? new FragmentTrace(fragment, Tracer.getInstance()) : null;
    }
}
