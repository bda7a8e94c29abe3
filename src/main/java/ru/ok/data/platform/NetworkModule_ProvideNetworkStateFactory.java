package ru.ok.data.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.domain.network.NetworkState;

/**
 * Every get() asks for the application again and builds a new monitor.
 */
public final class NetworkModule_ProvideNetworkStateFactory implements Factory<NetworkState> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideNetworkStateFactory(
      NetworkModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkState get() {
    return Preconditions.checkNotNull(
        module.provideNetworkState(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkState> create(
      NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideNetworkStateFactory(module, applicationProvider);
  }
}
