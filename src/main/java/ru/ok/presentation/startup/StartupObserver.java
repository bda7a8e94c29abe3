package ru.ok.presentation.startup;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import ru.ok.auth.AuthenticationInfo;
import ru.ok.domain.startup.StartupData;
import ru.ok.presentation.callbacks.ViewController;

/**
 * Shows progress while the startup check runs and hands its one result to the callback by the
 * authentication state: signed in (1) to onUserLoaded, not signed in (2) to onStartupLoaded, needs
 * a new login (3) to onUserRedirect, failed (4) to onFailure.
 */
public class StartupObserver implements Observer<StartupData> {
    private final LifecycleOwner lifecycleOwner;
    private final StartupCallback callback;
    private final StartupViewModel viewModel;
    private final ViewController progress;
    private LiveData<StartupData> data;

    public StartupObserver(LifecycleOwner lifecycleOwner, StartupCallback callback, StartupViewModel viewModel, ViewController progress) {
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.viewModel = viewModel;
        this.progress = progress;
    }

    public void observe() {
        if (progress != null) {
            progress.start();
        }
        data = viewModel.getStartupData();
        data.observe(lifecycleOwner, this);
    }

    @Override
    public void onChanged(StartupData startupData) {
        if (startupData == null) {
            return;
        }
        // One result per observe: the observer leaves before reporting it.
        data.removeObserver(this);
        if (progress != null) {
            progress.stop();
        }
        AuthenticationInfo info = startupData.authenticationInfo;
        int state = info == null ? 4 : info.state;
        switch (state) {
            case 1:
                callback.onUserLoaded(info.authenticatedUser);
                break;
            case 2:
                callback.onStartupLoaded(startupData);
                break;
            case 3:
                callback.onUserRedirect(info.authenticatedUser);
                break;
            default:
                callback.onFailure();
                break;
        }
    }
}
