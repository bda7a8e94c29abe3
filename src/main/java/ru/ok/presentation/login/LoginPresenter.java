/*
 * Drives one login attempt through a chain of LiveData steps and reports the outcome to a
 * LoginView. start takes the first login result. A type 0 result with a session leads to fetching
 * the local user info for that session. Every path then passes the result and the user ID (null on
 * failure) to AuthManager.authenticate, and finishLogin then chooses what the view shows. Each
 * step reads the LiveData's current value first and registers a one-shot observer, bound to the
 * lifecycle owner, only when no usable value is there yet.
 */
package ru.ok.presentation.login;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.resource.ResourceSource;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthStatus;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.auth.RequestInfo;
import ru.ok.b.fetch.TimedCache;
import ru.ok.auth.login.LoginResult;
import ru.ok.b.user.LocalUserInfo;
import ru.ok.presentation.callbacks.ViewController;

public class LoginPresenter {
    /**
     * Shared by all instances and raised in each constructor: the first presenter gets ID 1, the
     * second gets 2, and so on.
     */
    private static int instanceCount = 0;
    private final int instanceId;
    private final LifecycleOwner lifecycleOwner;
    private final ResourceSource loginRepository;
    private final LoginFinishListener loginStatus;
    private final AuthManager loginStorage;
    private final ViewController progressView;
    private final LoginView view;
    private final TimedCache userInfoFetcher;
    private final AuthUserLiveDataProvider userInfoStorage;

    public LoginPresenter(LifecycleOwner lifecycleOwner, LoginView view, ResourceSource loginRepository, LoginFinishListener loginStatus, ViewController progressView, AuthManager loginStorage, AuthUserLiveDataProvider userInfoStorage, TimedCache userInfoFetcher) {
        int i = instanceCount + 1;
        instanceCount = i;
        this.instanceId = i;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.loginRepository = loginRepository;
        this.loginStatus = loginStatus;
        this.progressView = progressView;
        this.loginStorage = loginStorage;
        this.userInfoStorage = userInfoStorage;
        this.userInfoFetcher = userInfoFetcher;
    }

    private void saveLoginResult(AuthStatus status, LoginResult loginResult, String userId) {
        // Any status other than OK turns the outcome into an error result, but the user ID is
        // still passed to finishLogin.
        if (status == AuthStatus.OK) {
            finishLogin(loginResult, userId);
        } else {
            finishLogin(LoginResult.error("Failed to save login result"), userId);
        }
    }

    private void handleLoginResult(LoginResult loginResult) {
        // Only type 0 with a session goes on to the user lookup. A type 0 result without a session
        // is replaced by an error, and any other type is forwarded as it is.
        switch (loginResult.resultType) {
            case 0:
                if (loginResult.session != null) {
                    fetchUserId(loginResult, loginResult.session);
                    return;
                } else {
                    onLoginError(LoginResult.error("No session data in login result"));
                    return;
                }
            default:
                onLoginError(loginResult);
                return;
        }
    }

    private void observeSaveResult(LoginResult loginResult, String userId) {
        // Errors are saved as well: onLoginError reaches this method with a null user ID, so every
        // outcome passes through authenticate before the view is updated.
        SingleLiveEvent result = this.loginStorage.authenticate(loginResult, userId);
        AuthStatus authStatus = (AuthStatus) result.getValue();
        // If the event already holds a status, the save result is handled synchronously and no
        // observer is registered.
        if (authStatus != null) {
            saveLoginResult(authStatus, loginResult, userId);
            return;
        }
        SingleLiveEvent singleLiveEvent = result;
        Observer<AuthStatus> observer = new Observer<AuthStatus>() {
            @Override
            public void onChanged(AuthStatus resultStatus) {
                // Null updates are skipped. The observer detaches on the first status, so only one
                // save result is ever handled.
                if (resultStatus != null) {
                    singleLiveEvent.removeObserver(this);
                    LoginPresenter.this.saveLoginResult(resultStatus, loginResult, userId);
                }
            }
        };
        // Bound to the lifecycle owner. If the owner is destroyed before a status arrives,
        // LiveData drops the observer and the chain ends without reaching finishLogin.
        result.observe(this.lifecycleOwner, observer);
    }

    private void handleUserIdResult(LoginResult loginResult, Resource<LocalUserInfo> userIdResult) {
        String userId;
        // Only a successful resource with data gives a user ID. An error, or a success without
        // data, replaces loginResult with an error that carries the resource's message or a fixed
        // fallback.
        if (userIdResult.state == Resource.Status.SUCCESS && userIdResult.data != null) {
            userId = userIdResult.data.userId;
            if (userIdResult.data.hashedId != null) {
                this.userInfoFetcher.evict(userIdResult.data.hashedId);
            }
        } else {
            userId = null;
            loginResult = LoginResult.error(userIdResult.errorInfo != null ? userIdResult.errorInfo.errorMessage : "Failed to get logged used ID");
        }
        observeSaveResult(loginResult, userId);
    }

    private void fetchUserId(LoginResult loginResult, RequestInfo sessionResult) {
        LiveData result = this.userInfoStorage.getUserLiveData(sessionResult);
        Resource resourceResult = (Resource) result.getValue();
        // EMPTY counts as not ready. For example, a cached SUCCESS is handled at once, while a
        // present but EMPTY value still waits for the observer.
        if (resourceResult != null && resourceResult.state != Resource.Status.EMPTY) {
            handleUserIdResult(loginResult, resourceResult);
            return;
        }
        // The progress view is started only when the lookup has to wait.
        if (this.progressView != null) {
            this.progressView.start();
        }
        LiveData liveData = result;
        Observer<Resource<LocalUserInfo>> observer = new Observer<Resource<LocalUserInfo>>() {
            @Override
            public void onChanged(Resource<LocalUserInfo> resourceResult2) {
                // Same rule as the first check: null and EMPTY values are skipped until a real
                // result arrives, and then the observer detaches.
                if (resourceResult2 != null && resourceResult2.state != Resource.Status.EMPTY) {
                    liveData.removeObserver(this);
                    LoginPresenter.this.handleUserIdResult(loginResult, resourceResult2);
                }
            }
        };
        result.observe(this.lifecycleOwner, observer);
    }

    private void onLoginError(LoginResult loginResult) {
        observeSaveResult(loginResult, (String) null);
    }

    private void finishLogin(LoginResult loginResult, String userId) {
        if (this.progressView != null) {
            // Runs on every finish, whichever path led here.
            this.progressView.stop();
        }
        // Type 0 needs both a user ID and a session; if either is missing, a text message goes to
        // showUserId instead of showSession. Type 2 goes to showFailure, and any other type shows
        // the result's errorInfo text.
        if (loginResult.resultType == 0) {
            if (userId == null) {
                this.view.showUserId("null UID");
            } else if (loginResult.session == null) {
                this.view.showUserId("null session");
            } else {
                this.view.showSession(userId, loginResult.session);
            }
        } else if (loginResult.resultType == 2) {
            this.view.showFailure();
        } else {
            this.view.showUserId(loginResult.errorInfo);
        }
    }

    public void start() {
        LiveData logins = this.loginRepository.getStates();
        // With no state stream, the presenter falls back to the error stream and signals
        // onFinished at once, before that stream delivers anything.
        if (logins == null) {
            logins = this.loginRepository.getErrors();
            this.loginStatus.onFinished();
        }
        LiveData liveData = logins;
        Observer<LoginResult> observer = new Observer<LoginResult>() {
            @Override
            public void onChanged(LoginResult loginResult) {
                // Only the first non-null result is handled. The observer removes itself, so one
                // start call drives one login attempt.
                if (loginResult != null) {
                    liveData.removeObserver(this);
                    LoginPresenter.this.handleLoginResult(loginResult);
                }
            }
        };
        logins.observe(this.lifecycleOwner, observer);
    }
}
