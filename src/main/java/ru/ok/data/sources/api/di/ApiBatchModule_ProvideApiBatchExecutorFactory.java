package ru.ok.data.sources.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.data.repository.Api;
import ru.ok.data.repository.ApiConfig;
import ru.ok.data.repository.batch.ApiBatchExecutor;

/**
 * Each get() asks both providers again and builds a new executor.
 */
public final class ApiBatchModule_ProvideApiBatchExecutorFactory implements Factory<ApiBatchExecutor> {
  private final ApiBatchModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  public ApiBatchModule_ProvideApiBatchExecutorFactory(
      ApiBatchModule module,
      Provider<Api> apiProvider,
      Provider<ApiConfig> apiConfigProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public ApiBatchExecutor get() {
    return Preconditions.checkNotNull(
        module.provideApiBatchExecutor(apiProvider.get(), apiConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiBatchExecutor> create(
      ApiBatchModule module,
      Provider<Api> apiProvider,
      Provider<ApiConfig> apiConfigProvider) {
    return new ApiBatchModule_ProvideApiBatchExecutorFactory(module, apiProvider, apiConfigProvider);
  }
}
