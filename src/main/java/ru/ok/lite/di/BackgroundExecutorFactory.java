package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

/**
 * Returns the shared executor service typed as a plain Executor. The tasks share threads with
 * every other executor binding.
 */
public final class BackgroundExecutorFactory implements Factory {
  private final ExecutorModule module;

  public BackgroundExecutorFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Executor> create(ExecutorModule module) {
    return new BackgroundExecutorFactory(module);
  }

  public Executor provideBackgroundExecutor() {
    return Preconditions.checkNotNull(module.getBackgroundExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideBackgroundExecutor();
  }
}
