package ru.ok.data.repository.friends.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.repository.Api;
import ru.ok.domain.friends.FriendsRepository;

/**
 * Each get() calls the module again, so each call returns a new provider instance. The two
 * executors share a type, so only their position tells them apart.
 */
public final class FriendsModule_ProvideFriendsRepositoryFactory implements Factory<FriendsRepository> {
  private final FriendsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Executor> networkExecutorProvider;

  private final Provider<Executor> prefsExecutorProvider;

  private final Provider<File> filesDirProvider;

  public FriendsModule_ProvideFriendsRepositoryFactory(
      FriendsModule module,
      Provider<Application> applicationProvider,
      Provider<Api> apiProvider,
      Provider<Executor> networkExecutorProvider,
      Provider<Executor> prefsExecutorProvider,
      Provider<File> filesDirProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert networkExecutorProvider != null;
    this.networkExecutorProvider = networkExecutorProvider;
    assert prefsExecutorProvider != null;
    this.prefsExecutorProvider = prefsExecutorProvider;
    assert filesDirProvider != null;
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public FriendsRepository get() {
    return Preconditions.checkNotNull(
        module.provideFriendsRepository(applicationProvider.get(), apiProvider.get(), networkExecutorProvider.get(), prefsExecutorProvider.get(), filesDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendsRepository> create(
      FriendsModule module,
      Provider<Application> applicationProvider,
      Provider<Api> apiProvider,
      Provider<Executor> networkExecutorProvider,
      Provider<Executor> prefsExecutorProvider,
      Provider<File> filesDirProvider) {
    return new FriendsModule_ProvideFriendsRepositoryFactory(module, applicationProvider, apiProvider, networkExecutorProvider, prefsExecutorProvider, filesDirProvider);
  }
}
