/*
 * Fills the five public dependency fields of an AuthPresenter from the providers it was built
 * with. Each injectMembers call asks every provider again, so whether two presenters share an
 * instance depends on how each provider is bound. The field names do not all match their targets:
 * authManagerProvider feeds authStore, a ResourceSource, and loginApiProvider feeds loginApi.
 */
package ru.ok.app;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.b.fetch.TimedCache;
import ru.ok.resource.ResourceSource;

public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter>
{
    private final Provider<ResourceSource> authManagerProvider;
    private final Provider<AuthManager> loginApiProvider;
    private final Provider<AuthUserLiveDataProvider> networkProvider;
    private final Provider<TimedCache> loginServiceProvider;
    private final Provider<String> redirectUrlProvider;

    public AuthPresenter_MembersInjector(Provider<ResourceSource> authManagerProvider,
                                         Provider<AuthManager> loginApiProvider,
                                         Provider<AuthUserLiveDataProvider> networkProvider,
                                         Provider<TimedCache> loginServiceProvider,
                                         Provider<String> redirectUrlProvider)
    {

        // These checks run only when the JVM has assertions enabled; with them off, a null
        // provider is accepted and fails later inside injectMembers.
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
        assert loginApiProvider != null;
        this.loginApiProvider = loginApiProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert loginServiceProvider != null;
        this.loginServiceProvider = loginServiceProvider;
        assert redirectUrlProvider != null;
        this.redirectUrlProvider = redirectUrlProvider;
    }

    /**
     * Static entry point with the same parameters as the constructor, returning the general
     * MembersInjector type.
     */
    public static MembersInjector<AuthPresenter> create(Provider<ResourceSource> authManagerProvider,
                                                        Provider<AuthManager> loginApiProvider,
                                                        Provider<AuthUserLiveDataProvider> networkProvider,
                                                        Provider<TimedCache> loginServiceProvider,
                                                        Provider<String> redirectUrlProvider)
    {
        return new AuthPresenter_MembersInjector(authManagerProvider,
                loginApiProvider,
                networkProvider,
                loginServiceProvider,
                redirectUrlProvider);
    }

    @Override
    public void injectMembers(AuthPresenter instance)
    {
        // A null presenter is rejected with a NullPointerException before any provider's get is
        // called.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field receives exactly one get result per call, in the constructor's parameter
        // order.
        instance.authStore = authManagerProvider.get();
        instance.loginApi = loginApiProvider.get();
        instance.network = networkProvider.get();
        instance.loginService = loginServiceProvider.get();
        instance.redirectUrl = redirectUrlProvider.get();
    }
}
