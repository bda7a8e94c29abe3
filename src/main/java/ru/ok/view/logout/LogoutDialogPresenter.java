/*
 * Drives a logout dialog for a host fragment and keeps a flag saying whether logout is running, so
 * it survives state saves. startLogout builds the presenter with no saved state, and restoreState
 * rebuilds it from the saved bundle when the flag was set. Success or error clears the flag and
 * detaches the helper.
 */
package ru.ok.view.logout;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ru.ok.presentation.logout.LogoutPresenter;
import ru.ok.presentation.logout.LogoutView;
import ru.ok.presentation.logout.LogoutViewModel;
import ru.ok.view.pera.PeraDialogController;
import ru.ok.view.state.StatefulFragmentHelper;

/**
 * Glues LogoutView with presenter
 */

public class LogoutDialogPresenter extends StatefulFragmentHelper implements LogoutView {
    /**
     * Null until initLogout runs, so saveState skips it when logout never started.
     */
    private LogoutPresenter presenter;
    private boolean logoutStarted;

    public LogoutDialogPresenter(Fragment host) {
        super(host);
    }

    /**
     * Each call builds and binds a new presenter, but the view model comes from ViewModelProviders
     * scoped to the host, so its data outlives host recreation while the presenter does not.
     */
    private void initLogout(Bundle bundle) {
        LogoutViewModel model = ViewModelProviders.of(host).get(LogoutViewModel.class);
        PeraDialogController dialogController = new PeraDialogController(host);
        presenter = new LogoutPresenter(host, this, model, dialogController, bundle);
        presenter.bind();
    }

    @Override
    public void onLogoutSuccess() {
        logoutStarted = false;
        detachFragment();
    }

    @Override
    protected void restoreState(Bundle state) {
        logoutStarted = state.getBoolean("is_logout_started");
        if (logoutStarted) {
            initLogout(state);
        }
    }

    @Override
    public void onLogoutError(String reason) {
        logoutStarted = false;
        detachFragment();
    }

    @Override
    protected void saveState(Bundle outState) {
        if (presenter != null) {
            presenter.restoreState(outState);
        }
        // Read back by restoreState; when it is false no presenter is rebuilt after recreation.
        outState.putBoolean("is_logout_started", logoutStarted);
    }

    public void startLogout() {
        logoutStarted = true;
        initLogout(null);
    }
}
