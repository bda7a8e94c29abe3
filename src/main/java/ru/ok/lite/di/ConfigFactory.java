package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.b.urlmap.UrlMatcher;

/**
 * Provider for the UrlMatcher binding. Each get() yields a fresh OkHostMapper from ConfigModule.
 */
public final class ConfigFactory implements Factory {
  private final ConfigModule module;

  public ConfigFactory(ConfigModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<UrlMatcher> create(ConfigModule module) {
    return new ConfigFactory(module);
  }

  public UrlMatcher provideConfigBinding() {
    return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideConfigBinding();
  }
}
