/*
 * Dagger members injector for StartupWithExternalLoginViewModel that fills five fields from five
 * providers on each injectMembers call. Four are resolved eagerly, in the order of the assignments
 * below. The AppRefSource is wrapped lazily, so it is resolved only when the view model first asks
 * for it. The provider fields are named independently of their types, and injectMembers shows
 * which field each one fills.
 */
package ru.ok.presentation.ext.login.startup;

import java.util.concurrent.Executor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.ok.auth.AuthManager;
import ru.ok.app.ref.AppRefSource;
import ru.ok.b.fetch.TimedCache;
import ru.ok.domain.settings.SettingsRepository;

public final class StartupWithExternalLoginViewModel_MembersInjector implements MembersInjector<StartupWithExternalLoginViewModel> {

    private final Provider<AuthManager> navigatorProvider;
    private final Provider<SettingsRepository> scopeProvider;
    private final Provider<TimedCache> settingsProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<AppRefSource> loginUseCaseProvider;

    public StartupWithExternalLoginViewModel_MembersInjector(
            Provider<AuthManager> navigatorProvider,
            Provider<SettingsRepository> scopeProvider,
            Provider<TimedCache> settingsProvider,
            Provider<Executor> executorProvider,
            Provider<AppRefSource> loginUseCaseProvider) {

        // Asserts run only with assertions enabled, so without them a null provider is accepted
        // here.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert scopeProvider != null;
        this.scopeProvider = scopeProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert loginUseCaseProvider != null;
        this.loginUseCaseProvider = loginUseCaseProvider;
    }

    public static MembersInjector<StartupWithExternalLoginViewModel> create(
            Provider<AuthManager> navigatorProvider,
            Provider<SettingsRepository> scopeProvider,
            Provider<TimedCache> settingsProvider,
            Provider<Executor> executorProvider,
            Provider<AppRefSource> loginUseCaseProvider) {
        return new StartupWithExternalLoginViewModel_MembersInjector(
                navigatorProvider,
                scopeProvider,
                settingsProvider,
                executorProvider,
                loginUseCaseProvider);
    }

    @Override
    public void injectMembers(StartupWithExternalLoginViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections share an instance depends on each provider's binding, not on
        // this class.
        instance.authManager = navigatorProvider.get();
        instance.settingsRepository = scopeProvider.get();
        instance.timedCache = settingsProvider.get();
        instance.executor = executorProvider.get();
        // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once, on the
        // first Lazy.get(), and then returns the cached value, so nothing is resolved during
        // injection.
        instance.loginUseCaseLazy = DoubleCheck.lazy(loginUseCaseProvider);
    }

}
