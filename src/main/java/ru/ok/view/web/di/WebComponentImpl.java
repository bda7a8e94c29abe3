/*
 * Builds the web component from four providers: create rejects null ones, initialize turns them
 * into a single members injector for WebFragment, and inject hands each web fragment to that
 * injector. The injector is created once, in the constructor, so it exists before any inject call.
 */
package ru.ok.view.web.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.auth.AuthManager;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.user.UserRepository;
import ru.ok.view.api.WebFragment;
import ru.ok.view.api.WebFragmentInjector;
import ru.ok.view.api.di.WebFragmentComponentInjector;

/**
 * The web component the program builds. Each injection calls get() on every provider again.
 */
public final class WebComponentImpl extends WebFragmentComponentInjector {
    /**
     * Set once by initialize and shared by every inject call.
     */
    private MembersInjector<WebFragment> webFragmentMembersInjector;

    private WebComponentImpl(Provider<Descriptor> descriptorProvider, Provider<AuthManager> authManagerProvider,
                             Provider<UserRepository> userRepositoryProvider, Provider<String> applicationKeyProvider) {
        initialize(descriptorProvider, authManagerProvider, userRepositoryProvider, applicationKeyProvider);
    }

    public static WebFragmentComponentInjector create(Provider<Descriptor> descriptorProvider, Provider<AuthManager> authManagerProvider,
                                                      Provider<UserRepository> userRepositoryProvider, Provider<String> applicationKeyProvider) {
        // checkNotNull throws a NullPointerException for a null provider, so an incomplete setup
        // fails here at creation.
        return new WebComponentImpl(Preconditions.checkNotNull(descriptorProvider), Preconditions.checkNotNull(authManagerProvider),
                Preconditions.checkNotNull(userRepositoryProvider), Preconditions.checkNotNull(applicationKeyProvider));
    }

    private void initialize(Provider<Descriptor> descriptorProvider, Provider<AuthManager> authManagerProvider,
                            Provider<UserRepository> userRepositoryProvider, Provider<String> applicationKeyProvider) {
        // Providers are passed positionally in the order WebFragmentInjector.create takes them:
        // descriptor, auth manager, user repository, application key.
        this.webFragmentMembersInjector = WebFragmentInjector.create(descriptorProvider, authManagerProvider,
                userRepositoryProvider, applicationKeyProvider);
    }

    @Override
    public void inject(WebFragment webFragment) {
        webFragmentMembersInjector.injectMembers(webFragment);
    }
}
