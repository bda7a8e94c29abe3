/*
 * Starts a logout dialog flow on the given fragment when a LogoutCallback reports it has finished.
 */
package ru.ok.view.logout;

import android.support.v4.app.Fragment;

import ru.ok.presentation.logout.LogoutCallback;

public class LogoutAction implements LogoutCallback {
    private final Fragment activity;
    public LogoutAction(Fragment activity) {
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        // A new helper is built on each call, so no flag or presenter carries over from an earlier
        // call.
        new LogoutDialogPresenter(activity).startLogout();
    }
}
