package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.feed2.DataSource;

/**
 * Provider for DataSource. Each get() builds a new DiscussionRepository around the current
 * ApiSessionClient.
 */
public final class DataSourceFactory implements Factory {
  private final StreamModule module;
  private final Provider<ApiSessionClient> dataProvider;

  public DataSourceFactory(StreamModule module, Provider<ApiSessionClient> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static Factory<DataSource> create(StreamModule module, Provider<ApiSessionClient> dataProvider) {
    return new DataSourceFactory(module, dataProvider);
  }

  public DataSource provideDataSource() {
    // The session client is fetched on every call. A null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.createDataSource(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideDataSource();
  }
}
