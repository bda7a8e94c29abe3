package ru.ok.data.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import ru.ok.domain.files.FileStorage;

/**
 * Builds a new storage from fresh provider values on every get(); nothing is cached here.
 */
public final class FileStorageModule_ProvideFileStorageFactory implements Factory<FileStorage> {
  private final FileStorageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<File> filesDirProvider;

  public FileStorageModule_ProvideFileStorageFactory(
      FileStorageModule module,
      Provider<Application> applicationProvider,
      Provider<File> filesDirProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert filesDirProvider != null;
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public FileStorage get() {
    return Preconditions.checkNotNull(
        module.provideFileStorage(applicationProvider.get(), filesDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileStorage> create(
      FileStorageModule module,
      Provider<Application> applicationProvider,
      Provider<File> filesDirProvider) {
    return new FileStorageModule_ProvideFileStorageFactory(module, applicationProvider, filesDirProvider);
  }
}
