/*
 * Extends the startup flow. When the loaded AuthenticationInfo state is not 1, the list of
 * external app refs is fetched, and then both are wrapped in StartupWithExternalLoginResult. The
 * result is stored in startupState.startupData, and then startupState.latch is counted down so
 * that whoever waits on it can continue. A value already cached in loadAllAppInfos is used at
 * once. Otherwise the code subscribes and finishes on the first emission. The AppRefSource is
 * injected lazily in the constructor.
 */
package ru.ok.presentation.ext.login.startup;

import io.reactivex.disposables.Disposable;

import java.util.List;

import dagger.Lazy;
import ru.ok.android.optional.Optional;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.app.ref.AppRefSource;
import ru.ok.app.ref.BaseAppRef;
import ru.ok.auth.startup.StartupWithExternalLoginResult;
import ru.ok.presentation.ext.login.di.ExternalLoginComponent;
import ru.ok.presentation.startup.StartupViewModel;

/**
 * ViewModel стартовой активити: для неавторизованного пользователя дополнительно загружает данные для внешней
 * авторизации.
 */
public class StartupWithExternalLoginViewModel extends StartupViewModel {

    /**
     * Lazy, so the AppRefSource is only obtained when a user with a state other than 1 reaches
     * loadStartup.
     */
    public Lazy<AppRefSource> loginUseCaseLazy;

    private Disposable subscription;

    public StartupWithExternalLoginViewModel() {
        ExternalLoginComponent.Holder.component.inject(this);
    }

    @Override
    protected void onUserLoaded(StartupViewModel.StartupState startupState, AuthenticationInfo ai) {
        // State 1 keeps the base class behaviour unchanged; every other state takes the
        // external-login path.
        if (ai.state == 1) {
            super.onUserLoaded(startupState, ai);
        } else {
            loadStartup(startupState, ai);
        }
    }

    private void loadStartup(StartupViewModel.StartupState startupState, AuthenticationInfo authInfo) {
        final AppRefSource loginUseCase = loginUseCaseLazy.get();
        // getValue returns null when nothing is cached yet, which sends control to the
        // subscription branch.
        final Optional<List<BaseAppRef>> cachedResult = loginUseCase.loadAllAppInfos().getValue();
        if (cachedResult != null) {
            // An empty Optional gives a null list in the startup result, not an empty one.
            List<BaseAppRef> outResponse = cachedResult.orElse(null);
            startupState.startupData = new StartupWithExternalLoginResult(authInfo, outResponse);
            // startupData is assigned before the countdown, so a waiter released by the latch sees
            // it.
            startupState.latch.countDown();
        } else {
            subscription = loginUseCase.loadAllAppInfos().subscribe(result -> {
                // Disposes after the first emission so only one result counts the latch down. If
                // the source emits while subscribe is still running, subscription is not yet
                // assigned and that call disposes nothing.
                if (subscription != null) subscription.dispose();
                List<BaseAppRef> outResponse = result.orElse(null);
                startupState.startupData = new StartupWithExternalLoginResult(authInfo, outResponse);
                startupState.latch.countDown();
            });
        }
    }
}
