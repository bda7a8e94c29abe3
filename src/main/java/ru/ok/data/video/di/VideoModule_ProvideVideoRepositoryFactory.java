/*
 * Supplies a VideoRepository by passing five provided values to the module's
 * provideCatalogRepository. The constructor only stores the providers. Every get fetches all five
 * values and calls the module again, so this class keeps no result between calls.
 */
package ru.ok.data.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.domain.settings.PreferenceKeys;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.b.videoserial.VideoRepository;

public final class VideoModule_ProvideVideoRepositoryFactory implements Factory<VideoRepository> {
  private final VideoModule module;

  /**
   * The wildcard lets a provider of any ApiSessionClient subtype be wired in; its value is the
   * module's first argument.
   */
  private final Provider<? extends ApiSessionClient> apiProvider;

  /**
   * Despite its name, this provider yields the SettingsRepository, which is the module's second
   * argument. The next two fields likewise yield PreferenceKeys and ConnectivityProvider, as the
   * third and fourth arguments.
   */
  private final Provider<SettingsRepository> connectionProvider;

  private final Provider<PreferenceKeys> policyProvider;

  private final Provider<ConnectivityProvider> errorProvider;

  private final Provider<Executor> executorProvider;

  public VideoModule_ProvideVideoRepositoryFactory(VideoModule module, Provider<? extends ApiSessionClient> apiProvider, Provider<SettingsRepository> connectionProvider, Provider<PreferenceKeys> policyProvider, Provider<ConnectivityProvider> errorProvider, Provider<Executor> executorProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert policyProvider != null;
    this.policyProvider = policyProvider;
    assert errorProvider != null;
    this.errorProvider = errorProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static Factory<VideoRepository> create(VideoModule module, Provider<? extends ApiSessionClient> apiProvider, Provider<SettingsRepository> connectionProvider, Provider<PreferenceKeys> policyProvider, Provider<ConnectivityProvider> errorProvider, Provider<Executor> executorProvider) {
    return new VideoModule_ProvideVideoRepositoryFactory(module, apiProvider, connectionProvider, policyProvider, errorProvider, executorProvider);
  }

  @Override
  public VideoRepository get() {
    // The argument order follows the module method's parameters. All providers are asked eagerly,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCatalogRepository(apiProvider.get(), connectionProvider.get(), policyProvider.get(), errorProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
