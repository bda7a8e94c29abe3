package ru.ok.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.auth.AuthManager;
import ru.ok.data.repository.Api;
import ru.ok.domain.prefs.Preferences;
import ru.ok.domain.user.CurrentUserRepository;

/**
 * Builds a new repository from fresh provider values on every get(); nothing is cached here.
 */
public final class CurrentUserModule_ProvideCurrentUserRepositoryFactory implements Factory<CurrentUserRepository> {
  private final CurrentUserModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<File> cacheDirProvider;

  public CurrentUserModule_ProvideCurrentUserRepositoryFactory(
      CurrentUserModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider,
      Provider<File> cacheDirProvider) {
    assert module != null;
    this.module = module;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert cacheDirProvider != null;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public CurrentUserRepository get() {
    return Preconditions.checkNotNull(
        module.provideCurrentUserRepository(authManagerProvider.get(), preferencesProvider.get(), apiProvider.get(), executorProvider.get(), cacheDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentUserRepository> create(
      CurrentUserModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider,
      Provider<File> cacheDirProvider) {
    return new CurrentUserModule_ProvideCurrentUserRepositoryFactory(module, authManagerProvider, preferencesProvider, apiProvider, executorProvider, cacheDirProvider);
  }
}
