package ru.ok.view.state;

import android.os.Bundle;
import android.support.v4.a.i;

import java.lang.reflect.Constructor;

public class HelperFragment extends i {
    private StatefulFragmentHelper helper;

    /**
     * With this constructor, helper stays null until a(state) rebuilds it from the saved class
     * name.
     */
    @SuppressWarnings({"UnusedDeclaration", "RedundantNoArgConstructor"})
    public HelperFragment() {
    }

    HelperFragment(final StatefulFragmentHelper helper) {
        this.helper = helper;
    }

    /**
     * Any failure returns null, and restoring is then skipped. This covers an absent "state_class"
     * (Class.forName(null) throws), an unknown class, no (i) constructor, or a throwing
     * constructor.
     */
    private StatefulFragmentHelper createHelper(final i fragment, final Bundle state) {
        try {
            final Class clazz = Class.forName(state.getString("state_class"));
            final Constructor<?> constructor = clazz.getConstructor(i.class);
            return (StatefulFragmentHelper) constructor.newInstance(fragment);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void a(final Bundle state) {
        super.a(state);
        // Restores only when a saved bundle exists and w() returns non-null.
        if (state != null) {
            final i parent = w();
            if (parent != null) {
                helper = createHelper(parent, state);
                if (helper != null) {
                    helper.restoreState(state);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void b(final Bundle state) {
        super.b(state);
        if (helper != null) {
            // Writes the class name before saveState, so createHelper can find the concrete helper
            // class on restore.
            state.putString("state_class", helper.getClass().getName());
            helper.saveState(state);
        }
    }
}
