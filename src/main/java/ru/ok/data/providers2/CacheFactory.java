/*
 * Dagger factory for AppRefSource. Each get pulls the application, executor and AuthLoginService
 * from their providers and passes them to RepositoryModule.provideCache.
 * Preconditions.checkNotNull turns a null result from the module into a NullPointerException with
 * the given message. The constructor's asserts check for null only when assertions are enabled, so
 * a null argument otherwise goes unnoticed until get.
 */
package ru.ok.data.providers2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.app.ref.AppRefSource;

public final class CacheFactory implements Factory<AppRefSource> {
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<AuthLoginService> dataProvider;

  public CacheFactory(RepositoryModule module, Provider<Application> applicationProvider,
      Provider<Executor> executorProvider, Provider<AuthLoginService> dataProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public AppRefSource get() {
    return provideCache();
  }

  public static Factory<AppRefSource> create(RepositoryModule module,
      Provider<Application> applicationProvider, Provider<Executor> executorProvider,
      Provider<AuthLoginService> dataProvider) {
    // Builds a new factory on every call; it does not cache instances.
    return new CacheFactory(module, applicationProvider, executorProvider, dataProvider);
  }

  public AppRefSource provideCache() {
    // The providers are resolved at each call, not at construction, so every get builds a fresh
    // module result.
    return Preconditions.checkNotNull(module.provideCache(applicationProvider.get(), executorProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
