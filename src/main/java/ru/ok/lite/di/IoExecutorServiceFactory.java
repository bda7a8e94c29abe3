package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

/**
 * Hands out the same shared executor service as the image and callback bindings. A shutdown
 * through any of them affects all of them.
 */
public final class IoExecutorServiceFactory implements Factory {
  private final ExecutorModule module;

  public IoExecutorServiceFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ExecutorService> create(ExecutorModule module) {
    return new IoExecutorServiceFactory(module);
  }

  public ExecutorService provideIoExecutorService() {
    return Preconditions.checkNotNull(module.getIoExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideIoExecutorService();
  }
}
