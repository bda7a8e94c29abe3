package ru.ok.lite.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.domain.push.PushRegistrar;
import ru.ok.retry.RetryCallback;

/**
 * Provider for the RetryCallback binding. Each get() constructs a new FirebasePushInitializer
 * through the module.
 */
public final class FirebasePushServiceFactory implements Factory {
  private final PushModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<PushRegistrar> pushRegistrarProvider;
  private final Provider<Executor> executorProvider;

  public FirebasePushServiceFactory(PushModule module, Provider<Application> applicationProvider,
                                    Provider<PushRegistrar> pushRegistrarProvider, Provider<Executor> executorProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider fails later, on the
    // first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert pushRegistrarProvider != null;
    this.pushRegistrarProvider = pushRegistrarProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static Factory<RetryCallback> create(PushModule module, Provider<Application> applicationProvider,
                                              Provider<PushRegistrar> pushRegistrarProvider, Provider<Executor> executorProvider) {
    return new FirebasePushServiceFactory(module, applicationProvider, pushRegistrarProvider, executorProvider);
  }

  public RetryCallback provideFirebasePushService() {
    // All three dependencies are resolved on every call. A null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.createFirebasePushService(applicationProvider.get(), pushRegistrarProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideFirebasePushService();
  }
}
