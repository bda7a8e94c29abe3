package ru.ok.data.external.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.auth.AuthManager;
import ru.ok.data.repository.batch.ApiBatchExecutor;
import ru.ok.domain.login.LoginMethod;

/**
 * Builds a new login method from fresh provider values on every get(). The two executors share a
 * type, so only their position tells network from disk.
 */
public final class ExternalLoginModule_ProvideLoginMethodFactory implements Factory<LoginMethod> {
  private final ExternalLoginModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApiBatchExecutor> apiBatchExecutorProvider;

  private final Provider<Executor> networkExecutorProvider;

  private final Provider<Executor> diskExecutorProvider;

  public ExternalLoginModule_ProvideLoginMethodFactory(
      ExternalLoginModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<ApiBatchExecutor> apiBatchExecutorProvider,
      Provider<Executor> networkExecutorProvider,
      Provider<Executor> diskExecutorProvider) {
    assert module != null;
    this.module = module;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert apiBatchExecutorProvider != null;
    this.apiBatchExecutorProvider = apiBatchExecutorProvider;
    assert networkExecutorProvider != null;
    this.networkExecutorProvider = networkExecutorProvider;
    assert diskExecutorProvider != null;
    this.diskExecutorProvider = diskExecutorProvider;
  }

  @Override
  public LoginMethod get() {
    return Preconditions.checkNotNull(
        module.provideLoginMethod(authManagerProvider.get(), apiBatchExecutorProvider.get(), networkExecutorProvider.get(), diskExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMethod> create(
      ExternalLoginModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<ApiBatchExecutor> apiBatchExecutorProvider,
      Provider<Executor> networkExecutorProvider,
      Provider<Executor> diskExecutorProvider) {
    return new ExternalLoginModule_ProvideLoginMethodFactory(module, authManagerProvider, apiBatchExecutorProvider, networkExecutorProvider, diskExecutorProvider);
  }
}
