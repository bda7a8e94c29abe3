package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.data.push.PushRegistrationManager;
import ru.ok.domain.push.PushRegistrar;

/**
 * Exposes the PushRegistrationManager as a PushRegistrar. get() returns the object the manager
 * provider yields and builds nothing of its own.
 */
public final class PushRegistrarFactory implements Factory {
  private final PushModule module;
  private final Provider<PushRegistrationManager> pushManagerProvider;

  public PushRegistrarFactory(PushModule module, Provider<PushRegistrationManager> pushManagerProvider) {
    assert module != null;
    this.module = module;
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static Factory<PushRegistrar> create(PushModule module, Provider<PushRegistrationManager> pushManagerProvider) {
    return new PushRegistrarFactory(module, pushManagerProvider);
  }

  public PushRegistrar providePushRegistrar() {
    // If the manager provider returns null, checkNotNull throws NullPointerException here.
    return Preconditions.checkNotNull(module.bindPushRegistrar(pushManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePushRegistrar();
  }
}
