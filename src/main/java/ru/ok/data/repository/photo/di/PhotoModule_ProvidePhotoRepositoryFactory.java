package ru.ok.data.repository.photo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.repository.Api;
import ru.ok.domain.photo.PhotoRepository;

/**
 * Each get() pulls fresh values from both providers and calls the module again.
 */
public final class PhotoModule_ProvidePhotoRepositoryFactory implements Factory<PhotoRepository> {
  private final PhotoModule module;

  private final Provider<Api> apiProvider;

  private final Provider<Executor> executorProvider;

  public PhotoModule_ProvidePhotoRepositoryFactory(
      PhotoModule module,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public PhotoRepository get() {
    return Preconditions.checkNotNull(
        module.providePhotoRepository(apiProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoRepository> create(
      PhotoModule module,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider) {
    return new PhotoModule_ProvidePhotoRepositoryFactory(module, apiProvider, executorProvider);
  }
}
