package ru.ok.data.media.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.domain.files.TempFileProvider;

/**
 * Every get() calls the module again, so each call yields a new serializer.
 */
public final class TempFilesModule_ProvideTempFileProviderFactory implements Factory<TempFileProvider> {
  private final TempFilesModule module;

  public TempFilesModule_ProvideTempFileProviderFactory(
      TempFilesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TempFileProvider get() {
    return Preconditions.checkNotNull(
        module.provideTempFileProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TempFileProvider> create(
      TempFilesModule module) {
    return new TempFilesModule_ProvideTempFileProviderFactory(module);
  }
}
