package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.data.feed2.DataSource;
import ru.ok.composer.ComposedEntityStore;

/**
 * Provider for ComposedEntityStore. Each get() wraps the current DataSource in a new
 * DiscussionInfoLoader.
 */
public final class DataAdapterFactory implements Factory {
  private final DataModule module;
  private final Provider<DataSource> dataSourceProvider;

  public DataAdapterFactory(DataModule module, Provider<DataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static Factory<ComposedEntityStore> create(DataModule module, Provider<DataSource> dataSourceProvider) {
    return new DataAdapterFactory(module, dataSourceProvider);
  }

  public ComposedEntityStore provideDataAdapter() {
    // The DataSource is fetched on every call. A null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideDataAdapter(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideDataAdapter();
  }
}
