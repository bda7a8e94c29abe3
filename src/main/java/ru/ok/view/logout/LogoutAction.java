package ru.ok.view.logout;

import android.support.v4.a.i;

import ru.ok.presentation.logout.LogoutCallback;

/**
 * Each onFinished builds a new presenter and starts logout immediately.
 */
public class LogoutAction implements LogoutCallback {
    private final i activity;
    public LogoutAction(i activity) {
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        new LogoutDialogPresenter(activity).startLogout();
    }
}
