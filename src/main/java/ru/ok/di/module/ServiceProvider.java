/*
 * Builds the PushService for the injector. get pulls a RepositoryProvider at once and wraps the
 * SearchVisitor provider in a DoubleCheck lazy handle, so the visitor is resolved once on first
 * use, then passes both to ServiceModule.create. Nothing is cached, so each get yields a new
 * service.
 */
package ru.ok.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.core.push.PushService;
import ru.ok.cache.records.RepositoryProvider;
import ru.ok.b.search.SearchVisitor;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** This class helps creating module's dependencies
 */
public final class ServiceProvider implements Factory {
  private final ServiceModule factory;
  private final Provider<RepositoryProvider> sourceProvider;
  private final Provider<SearchVisitor> contextProvider;

  public ServiceProvider(
      ServiceModule factory,
      Provider<RepositoryProvider> sourceProvider,
      Provider<SearchVisitor> contextProvider) {
    // These asserts check arguments only when the JVM has assertions enabled.
    assert (factory != null);
    this.factory = factory;
    assert (sourceProvider != null);
    this.sourceProvider = sourceProvider;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
  }

  public PushService get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        factory.create(sourceProvider.get(), DoubleCheck.lazy(contextProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushService> create(
          ServiceModule factory,
          Provider<RepositoryProvider> sourceProvider,
          Provider<SearchVisitor> contextProvider) {
    return new ServiceProvider(factory, sourceProvider, contextProvider);
  }
}
