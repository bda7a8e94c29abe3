/*
 * Dagger members injector for MainPresenter. It keeps six providers, and on each injectMembers
 * call it asks every provider for a value and assigns it to the matching public field of the
 * presenter. create is a static factory that only forwards to the constructor.
 */
package ru.ok.lite.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.resource.ResourceSource;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.b.fetch.TimedCache;
import ru.ok.tracker.TrackerInitializer;

public final class MainMembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<ResourceSource> settingsProvider;

  private final Provider<AuthManager> userProvider;

  private final Provider<AuthUserLiveDataProvider> repositoryProvider;

  private final Provider<TimedCache> serviceProvider;

  private final Provider<String> userIdProvider;

  private final Provider<TrackerInitializer> analyticsProvider;

  public MainMembersInjector(
      Provider<ResourceSource> settingsProvider,
      Provider<AuthManager> userProvider,
      Provider<AuthUserLiveDataProvider> repositoryProvider,
      Provider<TimedCache> serviceProvider,
      Provider<String> userIdProvider,
      Provider<TrackerInitializer> analyticsProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;  
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<ResourceSource> settingsProvider,
      Provider<AuthManager> userProvider,
      Provider<AuthUserLiveDataProvider> repositoryProvider,
      Provider<TimedCache> serviceProvider,
      Provider<String> userIdProvider,
      Provider<TrackerInitializer> analyticsProvider) {  
    return new MainMembersInjector(
        settingsProvider, userProvider, repositoryProvider, serviceProvider, userIdProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {  
    // A null target fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called anew for every injection, so whether two presenters share an instance depends
    // on how each provider is scoped.
    instance.authStore = settingsProvider.get();
    instance.loginApi = userProvider.get();
    instance.network = repositoryProvider.get();
    instance.loginService = serviceProvider.get();
    instance.redirectUrl = userIdProvider.get();
    instance.analyticsTracker = analyticsProvider.get();
  }
}
