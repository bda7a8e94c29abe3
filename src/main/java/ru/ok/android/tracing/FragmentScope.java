package ru.ok.android.tracing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The fragment manager a fragment hands its child pages; transactions go through it unchanged.
 */
public final class FragmentScope {
    private final Fragment fragment;

    public FragmentScope(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The given manager, or the fragment's child manager when none is given.
     */
    public FragmentManager getFragmentManager(FragmentManager manager) {
        return manager != null ? manager : fragment.getChildFragmentManager();
    }
}
