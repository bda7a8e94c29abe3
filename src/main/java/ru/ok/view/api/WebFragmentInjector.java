/*
 * Dagger members injector that sets each of WebFragment's four public dependency fields from its
 * own provider.
 */
package ru.ok.view.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.auth.AuthManager;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.user.UserRepository;

public final class WebFragmentInjector implements MembersInjector<WebFragment> {
    private final Provider<Descriptor> userManagerProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<UserRepository> userSettingsProvider;
    private final Provider<String> appKeyProvider;

    public WebFragmentInjector(Provider<Descriptor> userManagerProvider, Provider<AuthManager> authManagerProvider,
                               Provider<UserRepository> userSettingsProvider,
                               Provider<String> appKeyProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, in injectMembers.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
        assert userSettingsProvider != null;
        this.userSettingsProvider = userSettingsProvider;
        assert appKeyProvider != null;
        this.appKeyProvider = appKeyProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<WebFragment> create(
            Provider<Descriptor> userManagerProvider, Provider<AuthManager> authManagerProvider,
            Provider<UserRepository> userSettingsProvider,
            Provider<String> appKeyProvider) {
        return new WebFragmentInjector(userManagerProvider, authManagerProvider, userSettingsProvider, appKeyProvider);
    }

    @Override
    public void injectMembers(WebFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userManager = userManagerProvider.get();
        instance.authManager = authManagerProvider.get();
        instance.userSettings = userSettingsProvider.get();
        instance.appKey = appKeyProvider.get();
    }
}
