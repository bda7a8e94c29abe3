/*
 * Wires a LogoutView and a ViewController to LogoutViewModel. bind starts the controller while the
 * logged-out flag is true and stops it for false or null. It also starts the logout itself and
 * reports the result to the view.
 */
package ru.ok.presentation.logout;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import ru.ok.auth.logout.LogoutResult;
import ru.ok.presentation.callbacks.ViewController;

public class LogoutPresenter {

	private final LogoutView view;
	private final LifecycleOwner lifecycleOwner;
	private final LogoutViewModel viewModel;
	private final ViewController navigator;

	public LogoutPresenter(LifecycleOwner lifecycleOwner, LogoutView view, LogoutViewModel viewModel, ViewController navigator,
						   Bundle savedState) {
		this.view = view;
		this.lifecycleOwner = lifecycleOwner;
		this.viewModel = viewModel;
		this.navigator = navigator;
	}

	private void handleLogoutResult(LogoutResult result) {
		// A resultType of 0 counts as success; any other value takes the error path with
		// errorInfo.
		if (result.resultType == 0){
			view.onLogoutSuccess();
		}
		else{
			view.onLogoutError(result.errorInfo);
		}

	}

	public void bind(){
		viewModel.observeLoggedOut().observe(lifecycleOwner, logoutLiveEvent -> {
			if (logoutLiveEvent != null && logoutLiveEvent){
				navigator.start();
			}
			else {
				navigator.stop();
			}
		});

		// Each bind calls performLogout, which joins a pending logout if one exists instead of
		// starting another.
		viewModel.performLogout().observe(lifecycleOwner, logoutResult -> {
			handleLogoutResult(logoutResult);
		});
	}

	public void restoreState(Bundle bundle) {

	}
}
