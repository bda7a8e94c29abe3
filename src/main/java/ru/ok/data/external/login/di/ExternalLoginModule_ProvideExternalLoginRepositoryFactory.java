package ru.ok.data.external.login.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.repository.batch.ApiBatchExecutor;
import ru.ok.domain.external.login.ExternalLoginRepository;

/**
 * Builds a new repository on every get(); nothing is cached here.
 */
public final class ExternalLoginModule_ProvideExternalLoginRepositoryFactory implements Factory<ExternalLoginRepository> {
  private final ExternalLoginModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ApiBatchExecutor> apiBatchExecutorProvider;

  public ExternalLoginModule_ProvideExternalLoginRepositoryFactory(
      ExternalLoginModule module,
      Provider<Application> applicationProvider,
      Provider<Executor> executorProvider,
      Provider<ApiBatchExecutor> apiBatchExecutorProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert apiBatchExecutorProvider != null;
    this.apiBatchExecutorProvider = apiBatchExecutorProvider;
  }

  @Override
  public ExternalLoginRepository get() {
    return Preconditions.checkNotNull(
        module.provideExternalLoginRepository(applicationProvider.get(), executorProvider.get(), apiBatchExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExternalLoginRepository> create(
      ExternalLoginModule module,
      Provider<Application> applicationProvider,
      Provider<Executor> executorProvider,
      Provider<ApiBatchExecutor> apiBatchExecutorProvider) {
    return new ExternalLoginModule_ProvideExternalLoginRepositoryFactory(module, applicationProvider, executorProvider, apiBatchExecutorProvider);
  }
}
