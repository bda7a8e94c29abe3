package ru.ok.view.pera;

import android.support.v4.a.i;
import android.support.v4.a.j;
import android.support.v4.a.n;

import ru.ok.presentation.callbacks.ViewController;

/**
 * Shows or hides one progress dialog, found under the tag "progress_dialog".
 */
public class PeraDialogController implements ViewController {

    private static int instanceCount;

    private final j activity;
    private final int instanceId;
    private final i fragment;

    /**
     * Each public constructor sets only one of activity or fragment, and the other stays null.
     */
    public PeraDialogController(j activity) {
        this(activity, null);
    }

    public PeraDialogController(i fragment) {
        this(null, fragment);
    }

    private PeraDialogController(j activity, i fragment) {
        instanceId = ++instanceCount;
        this.activity = activity;
        this.fragment = fragment;
    }

    private j getActivity() {
        return activity == null ? fragment.r() : activity;
    }

    private n getFragmentManager() {
        return activity == null ? fragment.t() : activity.f();
    }

    /**
     * Does nothing when there is no activity. A new dialog is added only when no fragment holds
     * the tag, so repeated calls add one dialog at most.
     */
    @Override
    public void start() {
        j activity = getActivity();
        if (activity != null) {
            n fragmentManager = getFragmentManager();
            i dialog = fragmentManager.a("progress_dialog");
            if (dialog == null) {
                dialog = new PeraProgressDialog();
                fragmentManager.a()
                        .a(dialog, "progress_dialog")
                        .f();
            }
        }
    }

    /**
     * Removes the dialog only when one is found under the same tag that start uses.
     */
    @Override
    public void stop() {
        j activity = getActivity();
        if (activity != null) {
            n fragmentManager = getFragmentManager();
            i dialog = fragmentManager.a("progress_dialog");
            if (dialog != null) {
                fragmentManager.a()
                        .a(dialog)
                        .f();
            }
        }
    }
}
