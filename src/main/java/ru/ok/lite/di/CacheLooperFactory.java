package ru.ok.lite.di;

import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() starts one more HandlerThread and returns its looper, so repeated calls mean repeated
 * threads.
 */
public final class CacheLooperFactory implements Factory {
  private final ExecutorModule module;

  public CacheLooperFactory(ExecutorModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Looper> create(ExecutorModule module) {
    return new CacheLooperFactory(module);
  }

  public Looper provideCacheLooper() {
    return Preconditions.checkNotNull(module.createCacheLooper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideCacheLooper();
  }
}
