/*
 * Shows and hides a non-cancelable progress dialog fragment for either an activity or a fragment
 * host. The constructors pick one host and leave the other null, and getActivity and
 * getFragmentManager resolve through whichever is set. start adds a PeraProgressDialog under the
 * tag "progress_dialog" only if none is found, and stop removes the fragment with that tag; both
 * commit immediately and allow state loss, so they do not throw after the host has saved its
 * state. Both do nothing while no activity is available.
 */
package ru.ok.view.pera;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import ru.ok.presentation.callbacks.ViewController;

public class PeraDialogController implements ViewController {

    /**
     * Shared by all instances and incremented on each construction, so instanceId is a 1-based
     * creation sequence number.
     */
    private static int instanceCount;

    private final FragmentActivity activity;
    private final int instanceId;
    private final Fragment fragment;

    public PeraDialogController(FragmentActivity activity) {
        this(activity, null);
    }

    public PeraDialogController(Fragment fragment) {
        this(null, fragment);
    }

    private PeraDialogController(FragmentActivity activity, Fragment fragment) {
        instanceId = ++instanceCount;
        this.activity = activity;
        this.fragment = fragment;
    }

    private FragmentActivity getActivity() {
        // With a fragment host this returns null until the fragment is attached, which start and
        // stop check before touching the fragment manager.
        return activity == null ? fragment.getActivity() : activity;
    }

    private FragmentManager getFragmentManager() {
        return activity == null ? fragment.getFragmentManager() : activity.getSupportFragmentManager();
    }

    @Override
    public void start() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = getFragmentManager();
            // Looking the dialog up by tag first means repeated start calls still leave a single
            // dialog.
            Fragment dialog = fragmentManager.findFragmentByTag("progress_dialog");
            if (dialog == null) {
                dialog = new PeraProgressDialog();
                fragmentManager.beginTransaction()
                        .add(dialog, "progress_dialog")
                        .commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public void stop() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = getFragmentManager();
            Fragment dialog = fragmentManager.findFragmentByTag("progress_dialog");
            if (dialog != null) {
                fragmentManager.beginTransaction()
                        .remove(dialog)
                        .commitNowAllowingStateLoss();
            }
        }
    }
}
