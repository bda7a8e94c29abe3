package ru.ok.view.state;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.lang.reflect.Constructor;

public class HelperFragment extends Fragment {
    private StatefulFragmentHelper helper;

    /**
     * With this constructor, helper stays null until onCreate(state) rebuilds it from the saved class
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
     * (Class.forName(null) throws), an unknown class, no (Fragment) constructor, or a throwing
     * constructor.
     */
    private StatefulFragmentHelper createHelper(final Fragment fragment, final Bundle state) {
        try {
            final Class clazz = Class.forName(state.getString("state_class"));
            final Constructor<?> constructor = clazz.getConstructor(Fragment.class);
            return (StatefulFragmentHelper) constructor.newInstance(fragment);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
        // Restores only when a saved bundle exists and getParentFragment() returns non-null.
        if (state != null) {
            final Fragment parent = getParentFragment();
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
    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        if (helper != null) {
            // Writes the class name before saveState, so createHelper can find the concrete helper
            // class on restore.
            state.putString("state_class", helper.getClass().getName());
            helper.saveState(state);
        }
    }
}
