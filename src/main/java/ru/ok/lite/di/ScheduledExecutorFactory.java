package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each get() creates a new one-thread scheduled pool. Callers that need a single shared pool must
 * keep the instance they receive.
 */
public final class ScheduledExecutorFactory implements Factory {
  private final ExecutorModule module;

  public ScheduledExecutorFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ScheduledExecutorService> create(ExecutorModule module) {
    return new ScheduledExecutorFactory(module);
  }

  public ScheduledExecutorService provideScheduledExecutor() {
    return Preconditions.checkNotNull(module.createAnimatedScheduledExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideScheduledExecutor();
  }
}
