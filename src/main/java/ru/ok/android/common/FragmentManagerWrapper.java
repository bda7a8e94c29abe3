package ru.ok.android.common;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Gives an activity's support fragment manager out through one place; transactions go through it
 * unchanged.
 */
public final class FragmentManagerWrapper {
    private final Activity activity;

    public FragmentManagerWrapper(Activity activity) {
        this.activity = activity;
    }

    public FragmentManager wrap(FragmentManager manager) {
        return manager;
    }

    public Activity getActivity() {
        return activity;
    }
}
