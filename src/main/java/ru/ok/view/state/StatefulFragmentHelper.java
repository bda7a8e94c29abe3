package ru.ok.view.state;

import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.a.n;

public abstract class StatefulFragmentHelper {

    /**
     * The tag is the concrete subclass name. Each subclass therefore has its own helper fragment
     * in the manager.
     */
    private final String tagName = getClass().getName();

    protected final i host;

    /**
     * Subclasses need a public constructor that takes a single i. HelperFragment rebuilds them
     * through reflection with exactly that signature.
     */
    public StatefulFragmentHelper(i host) {
        this.host = host;
        final n manager = host.u();

        final HelperFragment helper = (HelperFragment) manager.a(tagName);
        // Only adds a helper fragment when none is registered under this tag, so building the
        // helper twice adds no duplicate.
        if (helper == null) {
            manager.a().a(new HelperFragment(this), tagName).c();
        }
    }

    protected abstract void restoreState(final Bundle state);

    /**
     * The bundle already holds the "state_class" key. Implementations must not overwrite it.
     */
    protected abstract void saveState(final Bundle state);

    protected void detachFragment() {
        final n manager = host.u();
        final i fragment = manager.a(tagName);
        if (fragment != null) {
            manager.a().a(fragment).d();
        }
    }
}
