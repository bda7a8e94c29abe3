package ru.ok.lite.di;

import android.app.Application;

import io.reactivex.Scheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.push.PushRegistrationManager;
import ru.ok.auth.AuthManager;
import ru.ok.domain.push.PushMessageHandler;

/**
 * Provider for PushRegistrationManager. Each get() opens the preference file and builds a new
 * token store, subscription API and manager.
 */
public final class PushManagerFactory implements Factory {
  private final PushModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<AuthManager> dataStoreProvider;
  private final Provider<ApiSessionClient> settingsProvider;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<Set<PushMessageHandler>> pushHandlersProvider;

  public PushManagerFactory(PushModule module, Provider<Application> applicationProvider,
                            Provider<AuthManager> dataStoreProvider, Provider<ApiSessionClient> settingsProvider,
                            Provider<Scheduler> schedulerProvider, Provider<Set<PushMessageHandler>> pushHandlersProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert pushHandlersProvider != null;
    this.pushHandlersProvider = pushHandlersProvider;
  }

  public static Factory<PushRegistrationManager> create(PushModule module, Provider<Application> applicationProvider,
                                                        Provider<AuthManager> dataStoreProvider, Provider<ApiSessionClient> settingsProvider,
                                                        Provider<Scheduler> schedulerProvider, Provider<Set<PushMessageHandler>> pushHandlersProvider) {
    return new PushManagerFactory(module, applicationProvider, dataStoreProvider, settingsProvider, schedulerProvider, pushHandlersProvider);
  }

  public PushRegistrationManager providePushManager() {
    // Every dependency except the handler set is resolved eagerly here. DoubleCheck.lazy defers
    // the set until the first Lazy.get() and then caches it inside that Lazy. A fresh Lazy is made
    // on every call.
    return Preconditions.checkNotNull(module.createPushService(applicationProvider.get(), dataStoreProvider.get(), settingsProvider.get(), schedulerProvider.get(), DoubleCheck.lazy
        (pushHandlersProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePushManager();
  }
}
