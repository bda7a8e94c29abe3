package ru.ok.data.sources.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.repository.Api;
import ru.ok.domain.locale.LocaleProvider;
import ru.ok.domain.profile.ProfileRepository;

/**
 * Each get() pulls fresh values from the providers and builds a new repository.
 */
public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<Api> apiProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  public ProfileModule_ProvideProfileRepositoryFactory(
      ProfileModule module,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
  }

  @Override
  public ProfileRepository get() {
    return Preconditions.checkNotNull(
        module.provideProfileRepository(apiProvider.get(), executorProvider.get(), localeProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRepository> create(
      ProfileModule module,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(module, apiProvider, executorProvider, localeProviderProvider);
  }
}
