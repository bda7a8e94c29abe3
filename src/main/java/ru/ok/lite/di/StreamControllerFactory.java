package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.discussion.RepositoryProvider;
import ru.ok.discussion.ui.RenderedRepositoryProvider;

/**
 * Exposes RenderedRepositoryProvider as RepositoryProvider. get() returns the provider's object
 * and builds nothing of its own.
 */
public final class StreamControllerFactory implements Factory {
  private final StreamModule module;
  private final Provider<RenderedRepositoryProvider> streamProvider;

  public StreamControllerFactory(StreamModule module, Provider<RenderedRepositoryProvider> streamProvider) {
    assert module != null;
    this.module = module;
    assert streamProvider != null;
    this.streamProvider = streamProvider;
  }

  public static Factory<RepositoryProvider> create(StreamModule module, Provider<RenderedRepositoryProvider> streamProvider) {
    return new StreamControllerFactory(module, streamProvider);
  }

  public RepositoryProvider provideStreamController() {
    // A null from the stream provider makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.bindStreamController(streamProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideStreamController();
  }
}
