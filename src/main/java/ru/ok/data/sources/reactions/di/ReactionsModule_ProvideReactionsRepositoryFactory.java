package ru.ok.data.sources.reactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.repository.Api;
import ru.ok.domain.images.ImageLoader;
import ru.ok.domain.reactions.ReactionsRepository;
import ru.ok.domain.user.CurrentUserRepository;

/**
 * Each get() pulls fresh values from the providers and builds a new loader.
 */
public final class ReactionsModule_ProvideReactionsRepositoryFactory implements Factory<ReactionsRepository> {
  private final ReactionsModule module;

  private final Provider<Api> apiProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ImageLoader> likesProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public ReactionsModule_ProvideReactionsRepositoryFactory(
      ReactionsModule module,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider,
      Provider<ImageLoader> likesProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert likesProvider != null;
    this.likesProvider = likesProvider;
    assert currentUserRepositoryProvider != null;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public ReactionsRepository get() {
    return Preconditions.checkNotNull(
        module.provideReactionsRepository(apiProvider.get(), executorProvider.get(), likesProvider.get(), currentUserRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReactionsRepository> create(
      ReactionsModule module,
      Provider<Api> apiProvider,
      Provider<Executor> executorProvider,
      Provider<ImageLoader> likesProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new ReactionsModule_ProvideReactionsRepositoryFactory(module, apiProvider, executorProvider, likesProvider, currentUserRepositoryProvider);
  }
}
