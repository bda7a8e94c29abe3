/*
 * Extends the generic auth presenter so that startup can offer the first account from a
 * StartupWithExternalLoginResult before the normal flow. When startup data of that type carries a
 * non-empty externalAccounts list, the presenter asks its ExtLoginCallbacks host to show a prompt
 * and registers itself as the prompt's listener. Otherwise it falls back to the base handling. A
 * createNew choice opens a login screen driven by an ExternalLoginPresenter built with the
 * injected executor, while the other choice dismisses the prompt and starts the base login flow.
 * The prompt is also dismissed whenever a session is shown or a user is loaded.
 */
package ru.ok.ext.login.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.concurrent.Executor;

import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.RequestInfo;
import ru.ok.app.ref.BaseAppRef;
import ru.ok.auth.startup.StartupWithExternalLoginResult;
import ru.ok.domain.startup.StartupData;
import ru.ok.presentation.callbacks.ViewController;
import ru.ok.presentation.ext.login.ExternalLoginPresenter;
import ru.ok.presentation.ext.login.startup.StartupWithExternalLoginViewModel;
import ru.ok.presentation.startup.StartupViewModel;
import ru.ok.app.AuthPresenter;
import ru.ok.view.pera.PeraDialogController;

public class ExtLoginStartupPresenter extends AuthPresenter implements ExtLoginCallbacks.ExtLoginChoiceListener {
    /**
     * The UI host that shows and dismisses the prompt; this presenter also hands itself to it as
     * the choice listener.
     */
    private final ExtLoginCallbacks promptListener;
    /**
     * Used only to build the ExternalLoginPresenter in showLoginScreen.
     */
    private final Executor executor;

    public ExtLoginStartupPresenter(LifecycleOwner lifecycleOwner, FragmentActivity activity,
                                    ViewController viewController, AuthPresenter.LoginView loginView,
                                    Bundle savedInstanceState,
                                    ExtLoginCallbacks promptListener,
                                    Executor executor) {
        super(lifecycleOwner, activity, viewController, loginView, savedInstanceState);
        this.promptListener = promptListener;
        this.executor = executor;
    }

    @Override
    public void showSession(String sesionKey, RequestInfo requestInfo) {
        // The prompt is closed before the base class shows the session.
        promptListener.dismiss();
        super.showSession(sesionKey, requestInfo);
    }

    @Override
    public void onStartupLoaded(StartupData startupData) {
        if (startupData instanceof StartupWithExternalLoginResult) {
            StartupWithExternalLoginResult result = (StartupWithExternalLoginResult) startupData;
            // A null or empty list takes the base path. With several accounts only the one at
            // index 0 is offered; for two accounts, only the first one is prompted.
            if (result.externalAccounts == null || result.externalAccounts.isEmpty()) {
                super.onStartupLoaded(startupData);
            } else {
                showPrompt(result.externalAccounts.get(0));
            }
        } else {
            super.onStartupLoaded(startupData);
        }
    }

    @Override
    public void onUserLoaded(AuthenticatedUser authenticatedUser) {
        promptListener.dismiss();
        super.onUserLoaded(authenticatedUser);
    }

    protected void showPrompt(BaseAppRef accountInfo) {
        // The prompt is shown first, then this presenter is registered, so choices from it arrive
        // at onAccountChosen.
        promptListener.showPrompt(accountInfo);
        promptListener.setPromptListener(this);
    }

    @Override
    public void onAccountChosen(boolean createNew, BaseAppRef appRef) {
        // With createNew the prompt stays open while the login screen runs. It is closed later by
        // showSession or onUserLoaded.
        if (createNew) {
            showLoginScreen(appRef);
        } else {
            // Dismissing first means the base login flow starts with no prompt left on screen.
            promptListener.dismiss();
            startLoginFlow();
        }
    }

    @Override
    protected StartupViewModel getStartupViewModel() {
        // The view model is scoped to activityContext, so the same
        // StartupWithExternalLoginViewModel instance is returned for repeated calls within that
        // activity and survives configuration changes.
        return ViewModelProviders.of(activityContext).get(StartupWithExternalLoginViewModel.class);
    }

    protected void showLoginScreen(BaseAppRef accountInfo) {
        // A new dialog controller and presenter are created on every call, each bound to the given
        // account.
        PeraDialogController dialogController = new PeraDialogController(activityContext);
        ExternalLoginPresenter loginPresenter = new ExternalLoginPresenter(accountInfo, executor, dialogController);
        showLoginScreen(loginPresenter);
    }

    @Override
    protected void release() {
        super.release();
    }
}
