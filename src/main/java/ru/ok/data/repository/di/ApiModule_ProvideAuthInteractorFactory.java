package ru.ok.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.domain.auth.AuthInteractor;
import ru.ok.domain.device.DeviceInfo;
import ru.ok.domain.settings.LocalSettings;
import ru.ok.domain.urls.UrlResolver;

/**
 * Every get() asks all providers again and builds a new interactor.
 */
public final class ApiModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final ApiModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<String> applicationKeyProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UrlResolver> urlResolverProvider;

  private final Provider<LocalSettings> localSettingsProvider;

  public ApiModule_ProvideAuthInteractorFactory(
      ApiModule module,
      Provider<Executor> executorProvider,
      Provider<String> applicationKeyProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UrlResolver> urlResolverProvider,
      Provider<LocalSettings> localSettingsProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert applicationKeyProvider != null;
    this.applicationKeyProvider = applicationKeyProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
    assert localSettingsProvider != null;
    this.localSettingsProvider = localSettingsProvider;
  }

  @Override
  public AuthInteractor get() {
    return Preconditions.checkNotNull(
        module.provideAuthInteractor(executorProvider.get(), applicationKeyProvider.get(), deviceInfoProvider.get(), urlResolverProvider.get(), localSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInteractor> create(
      ApiModule module,
      Provider<Executor> executorProvider,
      Provider<String> applicationKeyProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UrlResolver> urlResolverProvider,
      Provider<LocalSettings> localSettingsProvider) {
    return new ApiModule_ProvideAuthInteractorFactory(module, executorProvider, applicationKeyProvider, deviceInfoProvider, urlResolverProvider, localSettingsProvider);
  }
}
