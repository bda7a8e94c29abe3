/*
 * When onFinished fires, starts the view, asks loginUseCase for app info about loginRequest, and
 * handles each emitted Resource on the given executor. SUCCESS with data becomes a success
 * LoginResult built from the data's info. SUCCESS without data, or ERROR, becomes an error
 * LoginResult. The result goes to resultHandler and the view is stopped. Both public fields are
 * filled by component injection in the constructor, so ExternalLoginComponent.factory must be set
 * before the first presenter is built.
 */
package ru.ok.presentation.ext.login;

import java.util.concurrent.Executor;

import ru.ok.resource.Resource;
import ru.ok.resource.ResourceSource;
import ru.ok.app.ref.AppRefSource;
import ru.ok.app.ref.BaseAppRef;
import ru.ok.auth.login.LoginResult;
import ru.ok.presentation.callbacks.ViewController;
import ru.ok.presentation.login.LoginFinishListener;
import ru.ok.presentation.ext.login.di.ExternalLoginComponent;
import io.reactivex.schedulers.Schedulers;

public class ExternalLoginPresenter implements LoginFinishListener {

    public ResourceSource resultHandler;
    public AppRefSource loginUseCase;
    protected final BaseAppRef loginRequest;
    private final Executor executor;
    private final ViewController view;

    public ExternalLoginPresenter(BaseAppRef loginRequest, Executor executor, ViewController view) {
        this.view    = view;
        this.loginRequest = loginRequest;
        this.executor     = executor;
        // Runs after the final fields are assigned; it fills resultHandler and loginUseCase, which
        // onFinished uses.
        ExternalLoginComponent.Holder.component.inject(this);
    }

    @Override
    public void onFinished() {
        view.start();

        // observeOn moves the result handling below onto the executor's threads.
        loginUseCase.loadAppInfo(loginRequest)
                .observeOn(Schedulers.from(executor))
                .subscribe(result -> {
                    LoginResult loginResult = null;
                    // A status other than SUCCESS or ERROR leaves loginResult null, so nothing is
                    // published and view.stop is not called.
                    switch (result.state) {
                        case Resource.Status.SUCCESS: {
                            loginResult = result.data != null ? LoginResult.success("trologin", result.data.info) : LoginResult.error("null result");
                            break;
                        }

                        case Resource.Status.ERROR: {
                            loginResult = LoginResult.error(result.errorInfo.errorMessage);
                            break;
                        }
                    }

                    if (loginResult != null) {
                        resultHandler.setState(loginResult);
                        view.stop();
                    }
                });
    }
}
