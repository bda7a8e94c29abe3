package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

/**
 * Hands out the same shared executor service as the IO and callback bindings. A shutdown through
 * any of them affects all of them.
 */
public final class ImageExecutorServiceFactory implements Factory {
  private final ExecutorModule module;

  public ImageExecutorServiceFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ExecutorService> create(ExecutorModule module) {
    return new ImageExecutorServiceFactory(module);
  }

  public ExecutorService provideImageExecutorService() {
    return Preconditions.checkNotNull(module.getImageExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideImageExecutorService();
  }
}
