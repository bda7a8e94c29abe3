/*
 * Produces the RepositoryProvider by resolving seven providers and passing their values to
 * RepositoryModule.provideRepository in its parameter order. No instance is kept, so each get()
 * builds a new feedback repository with fresh loader, storage and sync objects. Three Executor
 * providers share a type and are distinguished only by position. Reordering the io, network and
 * main arguments anywhere along the constructor, create and get() path would still compile but
 * would route work to the wrong executor.
 */
package ru.ok.lite.di;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.auth.AuthManager;
import ru.ok.domain.storage.Storage;
import ru.ok.cache.records.RepositoryProvider;

public final class RepositoryFactory implements Factory<RepositoryProvider> {
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ApiSessionClient that the module uses to build the FeedbackLoader.
   */
  private final Provider<ApiSessionClient> clientConfigProvider;

  /**
   * Executor forwarded as the module's io argument.
   */
  private final Provider<Executor> ioProvider;

  /**
   * Executor forwarded as the module's network argument.
   */
  private final Provider<Executor> networkProvider;

  /**
   * Executor forwarded as the module's main argument.
   */
  private final Provider<Executor> mainProvider;

  /**
   * Supplies the Storage that the module wraps in a FeedbackStorageProvider.
   */
  private final Provider<Storage> cacheRepositoryProvider;

  /**
   * Supplies the AuthManager passed straight through to the repository.
   */
  private final Provider<AuthManager> authManagerProvider;

  public RepositoryFactory(
      RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<ApiSessionClient> clientConfigProvider,
      Provider<Executor> ioProvider,
      Provider<Executor> networkProvider,
      Provider<Executor> mainProvider,
      Provider<Storage> cacheRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert clientConfigProvider != null;
    this.clientConfigProvider = clientConfigProvider;
    assert ioProvider != null;
    this.ioProvider = ioProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert mainProvider != null;
    this.mainProvider = mainProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RepositoryProvider get() {
    // Providers are resolved in the module's parameter order, and a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRepository(
            applicationProvider.get(),
            clientConfigProvider.get(),
            ioProvider.get(),
            networkProvider.get(),
            mainProvider.get(),
            cacheRepositoryProvider.get(),
            authManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepositoryProvider> create(
      RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<ApiSessionClient> clientConfigProvider,
      Provider<Executor> ioProvider,
      Provider<Executor> networkProvider,
      Provider<Executor> mainProvider,
      Provider<Storage> cacheRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    return new RepositoryFactory(
        module,
        applicationProvider,
        clientConfigProvider,
        ioProvider,
        networkProvider,
        mainProvider,
        cacheRepositoryProvider,
        authManagerProvider);
  }
}
