/*
 * Builds the data cache directory for each get() call. The Application is fetched from its
 * provider and handed to FileModule, which returns a new File under the cache directory. Nothing
 * is cached here, so repeated calls give equal but separate File objects.
 */
package ru.ok.lite.di;

import android.app.Application;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataCacheDirFactory implements Factory<File> {
  private final FileModule module;

  private final Provider<Application> applicationProvider;

  public DataCacheDirFactory(
      FileModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // The Application is resolved before the module call. A null result is turned into a
    // NullPointerException carrying the message below, rather than being returned.
    return Preconditions.checkNotNull(
        module.provideDataCacheDir(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(
      FileModule module, Provider<Application> applicationProvider) {
    return new DataCacheDirFactory(module, applicationProvider);
  }
}
