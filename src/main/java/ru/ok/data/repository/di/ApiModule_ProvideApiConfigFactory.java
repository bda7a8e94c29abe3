package ru.ok.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.data.repository.ApiConfig;
import ru.ok.domain.device.DeviceInfo;
import ru.ok.domain.urls.UrlResolver;

/**
 * Every get() asks all providers again and builds a new configuration provider.
 */
public final class ApiModule_ProvideApiConfigFactory implements Factory<ApiConfig> {
  private final ApiModule module;

  private final Provider<String> applicationKeyProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UrlResolver> urlResolverProvider;

  public ApiModule_ProvideApiConfigFactory(
      ApiModule module,
      Provider<String> applicationKeyProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UrlResolver> urlResolverProvider) {
    assert module != null;
    this.module = module;
    assert applicationKeyProvider != null;
    this.applicationKeyProvider = applicationKeyProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
  }

  @Override
  public ApiConfig get() {
    return Preconditions.checkNotNull(
        module.provideApiConfig(applicationKeyProvider.get(), deviceInfoProvider.get(), urlResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiConfig> create(
      ApiModule module,
      Provider<String> applicationKeyProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UrlResolver> urlResolverProvider) {
    return new ApiModule_ProvideApiConfigFactory(module, applicationKeyProvider, deviceInfoProvider, urlResolverProvider);
  }
}
