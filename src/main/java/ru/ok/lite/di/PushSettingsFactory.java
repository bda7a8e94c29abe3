package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.push.PushRegistrationManager;

/**
 * Exposes the PushRegistrationManager as an ApiConfigCallback. It shares state with the registrar
 * binding only if the manager provider returns the same instance.
 */
public final class PushSettingsFactory implements Factory {
  private final PushModule module;
  private final Provider<PushRegistrationManager> pushManagerProvider;

  public PushSettingsFactory(PushModule module, Provider<PushRegistrationManager> pushManagerProvider) {
    assert module != null;
    this.module = module;
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static Factory<ApiConfigCallback> create(PushModule module, Provider<PushRegistrationManager> pushManagerProvider) {
    return new PushSettingsFactory(module, pushManagerProvider);
  }

  public ApiConfigCallback providePushSettings() {
    // A null from the manager provider makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.bindPushSettings(pushManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePushSettings();
  }
}
