package ru.ok.data.repository.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.auth.AuthManager;
import ru.ok.data.repository.Api;
import ru.ok.domain.device.DeviceInfo;
import ru.ok.domain.login.LoginMethod;
import ru.ok.domain.network.NetworkState;
import ru.ok.domain.urls.UrlResolver;

/**
 * Builds a new client on every get(). The login methods are wrapped in DoubleCheck.lazy, so the map
 * is resolved on the first session error, not here: the login methods depend on the AuthManager,
 * which itself reaches this client.
 */
public final class ApiModule_ProvideApiFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NetworkState> networkStateProvider;

  private final Provider<Map<String, LoginMethod>> loginMethodsProvider;

  private final Provider<String> applicationKeyProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UrlResolver> urlResolverProvider;

  public ApiModule_ProvideApiFactory(
      ApiModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<Map<String, LoginMethod>> loginMethodsProvider,
      Provider<String> applicationKeyProvider,
      Provider<Executor> executorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UrlResolver> urlResolverProvider) {
    assert module != null;
    this.module = module;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert loginMethodsProvider != null;
    this.loginMethodsProvider = loginMethodsProvider;
    assert applicationKeyProvider != null;
    this.applicationKeyProvider = applicationKeyProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
  }

  @Override
  public Api get() {
    return Preconditions.checkNotNull(
        module.provideApi(authManagerProvider.get(), networkStateProvider.get(), DoubleCheck.lazy(loginMethodsProvider), applicationKeyProvider.get(), executorProvider.get(), schedulerProvider.get(), deviceInfoProvider.get(), urlResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(
      ApiModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<Map<String, LoginMethod>> loginMethodsProvider,
      Provider<String> applicationKeyProvider,
      Provider<Executor> executorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UrlResolver> urlResolverProvider) {
    return new ApiModule_ProvideApiFactory(module, authManagerProvider, networkStateProvider, loginMethodsProvider, applicationKeyProvider, executorProvider, schedulerProvider, deviceInfoProvider, urlResolverProvider);
  }
}
