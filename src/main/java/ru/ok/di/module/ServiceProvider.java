package ru.ok.di.module;

import b.a.d_2;
import b.a.h;
import ru.ok.core.push.PushService;
import ru.ok.cache.records.RepositoryProvider;
import ru.ok.b.search.SearchVisitor;

/** This class helps creating module's dependencies
 */
public final class ServiceProvider implements d_2 {
  private final ServiceModule factory;
  private final javax.a.a_2<RepositoryProvider> sourceProvider;
  private final javax.a.a_2<SearchVisitor> contextProvider;

  public ServiceProvider(
      ServiceModule factory,
      javax.a.a_2<RepositoryProvider> sourceProvider,
      javax.a.a_2<SearchVisitor> contextProvider) {
    // Assertions run only when enabled in the JVM. Without them, null arguments are stored
    // unchecked and fail later, in get.
    assert (factory != null);
    this.factory = factory;
    assert (sourceProvider != null);
    this.sourceProvider = sourceProvider;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
  }

  /**
   * Each get calls factory.create, which always returns a new handler.
   */
  public PushService get() {
    return h.a(
        factory.create(sourceProvider.b(), b.a.c_2.b(contextProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static d_2<PushService> create(
          ServiceModule factory,
          javax.a.a_2<RepositoryProvider> sourceProvider,
          javax.a.a_2<SearchVisitor> contextProvider) {
    return new ServiceProvider(factory, sourceProvider, contextProvider);
  }
}
