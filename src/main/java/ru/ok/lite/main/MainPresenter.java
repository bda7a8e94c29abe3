/*
 * Login startup presenter that records each shown session with the analytics tracker before
 * handing it to the superclass.
 */
package ru.ok.lite.main;

import android.os.Bundle;

import java.util.concurrent.Executor;

import ru.ok.auth.RequestInfo;
import ru.ok.app.AuthPresenter;
import ru.ok.ext.login.ui.ExtLoginCallbacks;
import ru.ok.ext.login.ui.ExtLoginStartupPresenter;
import ru.ok.lite.LiteApplication;
import ru.ok.presentation.callbacks.ViewController;
import ru.ok.tracker.TrackerInitializer;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;

public class MainPresenter extends ExtLoginStartupPresenter {

    public TrackerInitializer analyticsTracker;

    public MainPresenter(LifecycleOwner lifecycleOwner, FragmentActivity activity,
                         ViewController resultListener,
                         AuthPresenter.LoginView view,
                         Bundle savedInstanceState,
                         ExtLoginCallbacks extLoginCallbacks,
                         Executor executor) {

        super(lifecycleOwner, activity, resultListener, view, savedInstanceState, extLoginCallbacks, executor);
        // Injection runs after the superclass constructor, so the injected fields are still unset
        // while that constructor executes.
        LiteApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void showSession(final String userId, final RequestInfo requestInfo) {
        // Relies on the constructor's injection having set analyticsTracker; the tracking call
        // comes before the session is shown.
        this.analyticsTracker.trackLogin(null, userId);
        super.showSession(userId, requestInfo);
    }
}
