package ru.ok.lite.di;

import android.app.Application;
import android.os.Looper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.feed2.DataSource;
import ru.ok.b.comment.CommentsRepositoryFactory;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.b.time.Timestamped;
import ru.ok.b.user.UserRepository;

/**
 * Provider for CommentsRepositoryFactory. Each get() makes the module build a new
 * SyncServiceController, CacheRegistry and UserDataSource, so the result is never shared between
 * calls here.
 */
public final class StreamSourceFactory implements Factory {
  private final StreamModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<DataSource> dataSourceProvider;
  private final Provider<File> fileProvider;
  private final Provider<Map<String, ComposedEntityStore>> cacheMapProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<Looper> looperProvider;
  /**
   * The names authProvider, mediaProvider and storageProvider do not describe their types:
   * Timestamped, UserRepository and ConnectivityProvider. The types decide what is injected.
   */
  private final Provider<Timestamped> authProvider;
  private final Provider<UserRepository> mediaProvider;
  private final Provider<ConnectivityProvider> storageProvider;

  public StreamSourceFactory(StreamModule module, Provider<Application> applicationProvider,
                             Provider<DataSource> dataSourceProvider, Provider<File> fileProvider,
                             Provider<Map<String, ComposedEntityStore>> cacheMapProvider,
                             Provider<Executor> executorProvider, Provider<Looper> looperProvider,
                             Provider<Timestamped> authProvider, Provider<UserRepository> mediaProvider,
                             Provider<ConnectivityProvider> storageProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider fails with
    // NullPointerException on the first get() rather than at construction.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert cacheMapProvider != null;
    this.cacheMapProvider = cacheMapProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert looperProvider != null;
    this.looperProvider = looperProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static Factory<CommentsRepositoryFactory> create(StreamModule module, Provider<Application> applicationProvider,
                                                          Provider<DataSource> dataSourceProvider, Provider<File> fileProvider,
                                                          Provider<Map<String, ComposedEntityStore>> cacheMapProvider,
                                                          Provider<Executor> executorProvider, Provider<Looper> looperProvider,
                                                          Provider<Timestamped> authProvider, Provider<UserRepository> mediaProvider,
                                                          Provider<ConnectivityProvider> storageProvider) {
    return new StreamSourceFactory(module, applicationProvider, dataSourceProvider, fileProvider, cacheMapProvider, executorProvider, looperProvider, authProvider, mediaProvider, storageProvider);
  }

  public CommentsRepositoryFactory provideStreamSource() {
    // The arguments must follow createStreamSource's parameter order. Only the cache map is
    // wrapped by DoubleCheck.lazy and left unresolved until the registry first reads it. The other
    // nine values are fetched on every call.
    return Preconditions.checkNotNull(module.createStreamSource(applicationProvider.get(), dataSourceProvider.get(), fileProvider.get(), DoubleCheck.lazy
        (cacheMapProvider), executorProvider.get(), looperProvider.get(), authProvider.get(), mediaProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideStreamSource();
  }
}
