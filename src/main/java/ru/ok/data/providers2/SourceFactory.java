/*
 * Dagger factory for ResultMatcher. Each get pulls the AuthManager, the AuthLoginService and the
 * main and io executors from their providers and hands them to RepositoryModule.provideSource.
 * Preconditions.checkNotNull turns a null result into a NullPointerException with the given
 * message. The constructor's asserts catch null providers only when assertions are enabled.
 */
package ru.ok.data.providers2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.auth.AuthManager;
import ru.ok.b.loading.ResultMatcher;

public final class SourceFactory implements Factory<ResultMatcher> {
  private final RepositoryModule module;

  private final Provider<AuthManager> networkProvider;

  private final Provider<AuthLoginService> dataProvider;

  /**
   * This provider and the io provider have the same type, so they are told apart only by their
   * position in the constructor.
   */
  private final Provider<Executor> mainExecutorProvider;

  private final Provider<Executor> ioExecutorProvider;

  public SourceFactory(RepositoryModule module, Provider<AuthManager> networkProvider,
      Provider<AuthLoginService> dataProvider, Provider<Executor> mainExecutorProvider,
      Provider<Executor> ioExecutorProvider) {
    assert module != null;
    this.module = module;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert mainExecutorProvider != null;
    this.mainExecutorProvider = mainExecutorProvider;
    assert ioExecutorProvider != null;
    this.ioExecutorProvider = ioExecutorProvider;
  }

  @Override
  public ResultMatcher get() {
    return provideSource();
  }

  public static Factory<ResultMatcher> create(RepositoryModule module,
      Provider<AuthManager> networkProvider, Provider<AuthLoginService> dataProvider,
      Provider<Executor> mainExecutorProvider, Provider<Executor> ioExecutorProvider) {
    // Argument order must match the constructor, because both executor providers share one type
    // and a swap would not be caught by the compiler.
    return new SourceFactory(module, networkProvider, dataProvider, mainExecutorProvider, ioExecutorProvider);
  }

  public ResultMatcher provideSource() {
    // The values are passed as network, data, main, io, matching provideSource's parameters; the
    // module then reorders the two executors for SessionLoginMatcher.
    return Preconditions.checkNotNull(module.provideSource(networkProvider.get(), dataProvider.get(), mainExecutorProvider.get(), ioExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
