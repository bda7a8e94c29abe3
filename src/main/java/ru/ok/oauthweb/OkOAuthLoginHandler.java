/*
 * Holds back session requests while the user logs in through the web OAuth flow. When no login is
 * running, the first matches call starts a LoginPresenter on the main thread, using a
 * LoginLauncher on the current FragmentActivity. Later calls join the same PendingLoginCallback.
 * When the presenter reports a session, a user id or a failure, every waiting LoadState receives
 * the RequestInfo (or null) and its ready gate is opened. The handler's monitor guards
 * pendingCallback and the list of waiting requests.
 */
package ru.ok.oauthweb;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import ru.ok.resource.ResourceSource;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.auth.RequestInfo;
import ru.ok.b.fetch.TimedCache;
import ru.ok.b.loading.LoadState;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.presentation.login.LoginPresenter;
import ru.ok.presentation.login.LoginView;
import ru.ok.view.activity.ActivityProvider;
import ru.ok.domain.login.LoginMethod;

public class OkOAuthLoginHandler implements ResultMatcher, LoginMethod {
  private final ActivityProvider activityProvider;
  private final AuthManager appConfig;
  private final ResourceSource dataProvider;
  private final AuthUserLiveDataProvider sessionStore;
  private final TimedCache networkHelper;
  private final String appId;

  private PendingLoginCallback pendingCallback;

  public OkOAuthLoginHandler(ActivityProvider activityProvider, AuthManager appConfig, AuthUserLiveDataProvider sessionStore, ResourceSource dataProvider, TimedCache networkHelper, String appId) {
    this.activityProvider = activityProvider;
    this.appConfig = appConfig;
    this.sessionStore = sessionStore;
    this.dataProvider = dataProvider;
    this.networkHelper = networkHelper;
    this.appId = appId;
  }

  @Override
  public synchronized boolean matches(RequestInfo request, LoadState state) {
    // A login is already running, so this request waits for it. Returning true marks the request
    // as handled here.
    if (pendingCallback != null) {
      pendingCallback.addPending(state);
      return true;
    }

    Activity activity = activityProvider.getActivity().getValue();

    // With no current activity, or one that is not a FragmentActivity, there is nowhere to host
    // the login fragment. The request is released at once and false is returned.
    if (activity == null) {
      state.ready.open();
      return false;
    }

    if (!(activity instanceof FragmentActivity)) {
      state.ready.open();
      return false;
    }

    LifecycleOwner lco = ProcessLifecycleOwner.get();
    FragmentActivity fragment = (FragmentActivity) activity;
    LoginLauncher launcher = new LoginLauncher(fragment, appId);
    // This is set before the post, so any call that arrives before the presenter starts joins this
    // login instead of starting another one.
    pendingCallback = new PendingLoginCallback(state);
    LoginPresenter presenter = new LoginPresenter(lco,
        pendingCallback,
        dataProvider,
        launcher,
        null,
        appConfig,
        sessionStore,
        networkHelper);

    // matches runs on the session client's thread; the login's fragment and observers need the main one.
    new Handler(Looper.getMainLooper()).post(presenter::start);
    return true;
  }

  /**
   * LoginView that collects waiting LoadStates. The constructor and addPending run from matches
   * while the handler's lock is held.
   */
  class PendingLoginCallback implements LoginView {
    private final List<LoadState> pendingRequests = new ArrayList<>();

    public PendingLoginCallback(LoadState state) {
      addPending(state);
    }

    private void completePending(RequestInfo request) {
      // Clearing pendingCallback under the same lock as matches means no request can be added
      // while the list is drained, and a request arriving after this point starts a fresh login.
      synchronized (OkOAuthLoginHandler.this) {
        pendingCallback = null;
        for (LoadState pending : pendingRequests) {
          pending.result = request;
          pending.ready.open();
        }
      }
    }

    @Override
    public void showUserId(String userId) {
      // A user id without a session still completes the waiting requests, with a null result.
      completePending(null);
    }

    @Override
    public void showSession(String userId, RequestInfo request) {
      completePending(request);
    }

    void addPending(LoadState state) {
      pendingRequests.add(state);
    }

    @Override
    public void showFailure() {
      completePending(null);

    }
  }
}
