/*
 * Dagger factory for the login handler. It keeps the module and six providers. get() takes one
 * value from each provider and passes them to provideLoginMethod in its parameter order: auth
 * manager, activity provider, result handler, user provider, locale cache, app id.
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the given
 * message. create builds the factory from the same arguments as the constructor.
 */
package ru.ok.oauthweb.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.b.fetch.TimedCache;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.resource.ResourceSource;
import ru.ok.view.activity.ActivityProvider;

/**
 * Exposes OAuthModule.provideLoginMethod. Every provider is resolved again on each get(), so each
 * call builds a new login handler.
 */
public final class OAuthModule_ProvideLoginMethodFactory implements Factory<ResultMatcher> {
  /**
   * provideLoginMethod is an instance method, so the module object itself is needed.
   */
  private final OAuthModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ActivityProvider> activityProvider;

  private final Provider<ResourceSource> resultHandlerProvider;

  private final Provider<AuthUserLiveDataProvider> userProvider;

  private final Provider<TimedCache> localeCacheProvider;

  /**
   * The module passes the app id on to the handler it builds.
   */
  private final Provider<String> appIdProvider;

  public OAuthModule_ProvideLoginMethodFactory(
      OAuthModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<ResourceSource> resultHandlerProvider,
      Provider<AuthUserLiveDataProvider> userProvider,
      Provider<TimedCache> localeCacheProvider,
      Provider<String> appIdProvider) {
    // These checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert resultHandlerProvider != null;
    this.resultHandlerProvider = resultHandlerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert localeCacheProvider != null;
    this.localeCacheProvider = localeCacheProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public ResultMatcher get() {
    // The order must match provideLoginMethod. All six argument types differ, so a swapped pair
    // fails to compile rather than mixing values at run time.
    return Preconditions.checkNotNull(
        module.provideLoginMethod(
            authManagerProvider.get(),
            activityProvider.get(),
            resultHandlerProvider.get(),
            userProvider.get(),
            localeCacheProvider.get(),
            appIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments go to the constructor in the same order.
   */
  public static Factory<ResultMatcher> create(
      OAuthModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<ResourceSource> resultHandlerProvider,
      Provider<AuthUserLiveDataProvider> userProvider,
      Provider<TimedCache> localeCacheProvider,
      Provider<String> appIdProvider) {
    return new OAuthModule_ProvideLoginMethodFactory(
        module,
        authManagerProvider,
        activityProvider,
        resultHandlerProvider,
        userProvider,
        localeCacheProvider,
        appIdProvider);
  }
}
