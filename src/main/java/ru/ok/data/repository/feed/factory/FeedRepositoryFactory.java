/*
 * Dagger factory that produces a PhotoFeedSource on every get() call. Each call reads the current
 * ApiSessionClient and Executor from their providers and hands them to
 * FeedRepositoryModule.provideFeedSource. No instance is cached here.
 */
package ru.ok.data.repository.feed.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.domain.photo.PhotoFeedSource;

public final class FeedRepositoryFactory implements Factory<PhotoFeedSource> {
  private final FeedRepositoryModule module;
  private final Provider<ApiSessionClient> apiProvider;
  private final Provider<Executor> executorProvider;

  public FeedRepositoryFactory(FeedRepositoryModule module,
      Provider<ApiSessionClient> apiProvider,
      Provider<Executor> executorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public PhotoFeedSource get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message
    // instead of returning null to the caller.
    return Preconditions.checkNotNull(module.provideFeedSource(apiProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoFeedSource> create(FeedRepositoryModule module, Provider<ApiSessionClient> apiProvider, Provider<Executor> executorProvider) {
    return new FeedRepositoryFactory(module, apiProvider, executorProvider);
  }
}
