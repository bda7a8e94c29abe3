package ru.ok.lite.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.b.comment.CommentsRepositoryFactory;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.discussion.ui.RenderedRepositoryProvider;
import ru.ok.feed.stream.FeedItemsSourceProvider;

/**
 * Provider for RenderedRepositoryProvider. Each get() fetches a CommentsRepositoryFactory from its
 * provider, then has the module build a new ActionCacheProvider and ChatFactory around it.
 */
public final class StreamPresenterFactory implements Factory {
  private final StreamModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<CommentsRepositoryFactory> streamSourceProvider;
  /**
   * The names storageProvider and settingsProvider do not match their types, DisplayMetrics2 and
   * FeedItemsSourceProvider. Injection follows the types.
   */
  private final Provider<DisplayMetrics2> storageProvider;
  private final Provider<FeedItemsSourceProvider> settingsProvider;
  private final Provider<Executor> executorProvider;

  public StreamPresenterFactory(StreamModule module, Provider<Application> applicationProvider,
                                Provider<CommentsRepositoryFactory> streamSourceProvider,
                                Provider<DisplayMetrics2> storageProvider,
                                Provider<FeedItemsSourceProvider> settingsProvider,
                                Provider<Executor> executorProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert streamSourceProvider != null;
    this.streamSourceProvider = streamSourceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static Factory<RenderedRepositoryProvider> create(StreamModule module, Provider<Application> applicationProvider,
                                                           Provider<CommentsRepositoryFactory> streamSourceProvider,
                                                           Provider<DisplayMetrics2> storageProvider,
                                                           Provider<FeedItemsSourceProvider> settingsProvider,
                                                           Provider<Executor> executorProvider) {
    return new StreamPresenterFactory(module, applicationProvider, streamSourceProvider, storageProvider, settingsProvider, executorProvider);
  }

  public RenderedRepositoryProvider provideStreamPresenter() {
    // The arguments must follow createStreamController's order. The executor given last becomes
    // ChatFactory's ioExecutor, and all five values are resolved on every call.
    return Preconditions.checkNotNull(module.createStreamController(applicationProvider.get(), streamSourceProvider.get(), storageProvider.get(), settingsProvider.get(),
        executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideStreamPresenter();
  }
}
