package ru.ok.data.platform;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.domain.urls.UrlResolver;

/**
 * Every get() asks for the application again and builds a new descriptor with this module's fixed
 * values.
 */
public final class UrlsModule_ProvideUrlResolverFactory implements Factory<UrlResolver> {
  private final UrlsModule module;

  private final Provider<Application> applicationProvider;

  public UrlsModule_ProvideUrlResolverFactory(
      UrlsModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UrlResolver get() {
    return Preconditions.checkNotNull(
        module.provideUrlResolver(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlResolver> create(
      UrlsModule module,
      Provider<Application> applicationProvider) {
    return new UrlsModule_ProvideUrlResolverFactory(module, applicationProvider);
  }
}
