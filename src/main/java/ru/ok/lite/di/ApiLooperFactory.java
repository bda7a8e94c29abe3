package ru.ok.lite.di;

import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() starts one more HandlerThread and returns its looper, so repeated calls mean repeated
 * threads.
 */
public final class ApiLooperFactory implements Factory {
  private final ExecutorModule module;

  public ApiLooperFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Looper> create(ExecutorModule module) {
    return new ApiLooperFactory(module);
  }

  public Looper provideApiLooper() {
    return Preconditions.checkNotNull(module.createApiLooper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideApiLooper();
  }
}
