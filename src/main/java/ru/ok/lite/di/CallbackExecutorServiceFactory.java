package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

/**
 * Hands out the shared executor service. Shutting it down through this binding also stops the IO,
 * image, cache and background executors.
 */
public final class CallbackExecutorServiceFactory implements Factory {
  private final ExecutorModule module;

  public CallbackExecutorServiceFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ExecutorService> create(ExecutorModule module) {
    return new CallbackExecutorServiceFactory(module);
  }

  public ExecutorService provideCallbackExecutorService() {
    return Preconditions.checkNotNull(module.getCallbackExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCallbackExecutorService();
  }
}
