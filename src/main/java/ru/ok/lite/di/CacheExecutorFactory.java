package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

/**
 * Returns the base module's shared executor service. Tasks queued here compete with the IO, image,
 * callback and background bindings.
 */
public final class CacheExecutorFactory implements Factory {
  private final ExecutorModule module;

  public CacheExecutorFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Executor> create(ExecutorModule module) {
    return new CacheExecutorFactory(module);
  }

  public Executor provideCacheExecutor() {
    return Preconditions.checkNotNull(module.getCacheExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCacheExecutor();
  }
}
