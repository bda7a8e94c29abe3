/*
 * Base for helpers that save and restore state through a child HelperFragment of the host. The
 * constructor adds one HelperFragment, tagged with the subclass name, unless the child manager
 * already holds one. That fragment calls saveState, and after re-creation it builds a new helper
 * by reflection and calls restoreState. detachFragment removes the fragment again.
 */
package ru.ok.view.state;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class StatefulFragmentHelper {

    private final String tagName = getClass().getName();

    protected final Fragment host;

    /**
     * Subclasses need a public constructor that takes a single Fragment. HelperFragment rebuilds them
     * through reflection with exactly that signature.
     */
    public StatefulFragmentHelper(Fragment host) {
        this.host = host;
        final FragmentManager manager = host.getChildFragmentManager();

        final HelperFragment helper = (HelperFragment) manager.findFragmentByTag(tagName);
        if (helper == null) {
            manager.beginTransaction().add(new HelperFragment(this), tagName).commit();
        }
    }

    protected abstract void restoreState(final Bundle state);

    protected abstract void saveState(final Bundle state);

    protected void detachFragment() {
        final FragmentManager manager = host.getChildFragmentManager();
        final Fragment fragment = manager.findFragmentByTag(tagName);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
