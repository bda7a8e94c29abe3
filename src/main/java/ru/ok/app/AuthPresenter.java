/*
 * Drives a login screen from a startup load. startStartup observes the activity-scoped
 * StartupViewModel, and both a loaded startup and a user redirect open the login flow. The flow
 * builds a LoginPresenter around a LoginLauncher, logs out through loginApi and starts it. The
 * public fields are set by member injection in the constructor and are handed to each
 * LoginPresenter built here. A loginStarted flag survives recreation through saveState and the
 * constructor.
 */
package ru.ok.app;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.RequestInfo;
import ru.ok.b.fetch.TimedCache;
import ru.ok.resource.ResourceSource;
import ru.ok.domain.startup.StartupData;
import ru.ok.oauthweb.LoginLauncher;
import ru.ok.presentation.callbacks.ViewController;
import ru.ok.presentation.login.LoginCallback;
import ru.ok.presentation.login.LoginFinishListener;
import ru.ok.presentation.login.LoginPresenter;
import ru.ok.presentation.startup.StartupCallback;
import ru.ok.presentation.startup.StartupObserver;
import ru.ok.presentation.startup.StartupViewModel;

public  class AuthPresenter implements LoginCallback, StartupCallback
{
    public ResourceSource authStore;
    public AuthManager loginApi;
    public AuthUserLiveDataProvider network;
    public TimedCache loginService;
    public String redirectUrl;

    private LoginPresenter loginPresenter;

    public interface LoginView
    {
        void showUserId(String id);

        void showFailure();
    }

    protected final LifecycleOwner lifecycleOwner;
    protected final FragmentActivity activityContext;
    protected final ViewController router;
    private final LoginView view;

    public AuthPresenter(LifecycleOwner lifecycleOwner, FragmentActivity activityContext, ViewController router, LoginView view, Bundle savedInstanceState)
    {
        this.lifecycleOwner = lifecycleOwner;
        this.activityContext = activityContext;
        this.router = router;
        this.view = view;

        // Injection must run before the restore branch below, which calls loginApi and authStore;
        // those fields are assigned only from outside this class.
        BaseApplication.getComponent().inject(this);

        if (savedInstanceState != null)
        {
            // The flag comes from saveState. It is true only if a login presenter existed and
            // authStore reported loading when the state was saved. In that case the session is
            // logged out and the errors are read at once, and onUserLoaded later restarts the
            // login flow.
            loginStarted = savedInstanceState.getBoolean("main:isLoginStarted");
            if (loginStarted)
            {
                loginApi.logout();
                authStore.getErrors();
            }
        }
    }

    protected LoginPresenter createLoginPresenter(LoginFinishListener listener)
    {
        return new LoginPresenter(lifecycleOwner, this, authStore, listener, null, loginApi, network, loginService);
    }

    public void startStartup()
    {
        StartupViewModel model = getStartupViewModel();
        StartupObserver observer = new StartupObserver(lifecycleOwner, this, model, router);
        observer.observe();
    }

    public void saveState(Bundle outState)
    {
        outState.putBoolean("main:isLoginStarted", loginPresenter != null && authStore.isLoading());
    }

    /**
     * Set only from saved state and cleared by the first onUserLoaded, so one recreation causes at
     * most one restart instead of showing the user id.
     */
    private boolean loginStarted;

    @Override
    public void showError(String text)
    {
        // Null or empty text falls back to a fixed message, so the toast never shows blank.
        if (TextUtils.isEmpty(text))
            text = "Failed to login";

        Toast.makeText(activityContext, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSession(String sessionId, RequestInfo info)
    {
        view.showUserId(sessionId);
    }

    @Override
    public void onStartupLoaded(StartupData startupData)
    {
        startLoginFlow();
    }

    @Override
    public void onUserLoaded(AuthenticatedUser authenticatedUser)
    {
        if (loginStarted)
        {
            loginStarted = false;
            onLoginStarted();
        }
        else
        {
            view.showUserId(authenticatedUser.uid);
        }
    }

    protected StartupViewModel getStartupViewModel()
    {
        // Scoped to the activity, so a presenter recreated for the same activity after a
        // configuration change gets the same model.
        return ViewModelProviders.of(activityContext).get(StartupViewModel.class);
    }

    @Override
    public void onUserRedirect(AuthenticatedUser data)
    {
        startLoginFlow();
    }

    protected void showLoginScreen(LoginFinishListener receiver)
    {
        // The field keeps the newest presenter, and saveState tests it for null, so a login counts
        // as started only once this method has run.
        loginPresenter = createLoginPresenter(receiver);
        loginApi.logout();
        loginPresenter.start();
    }

    protected void startLoginFlow()
    {
        showLoginScreen(new LoginLauncher(activityContext, redirectUrl));
    }

    protected void onLoginStarted()
    {
        startLoginFlow();
    }

    @Override
    public void onFailure()
    {
        view.showFailure();
    }

    /** Subclasses free what they hold; this presenter holds nothing to free. */
    protected void release()
    {
    }

}
