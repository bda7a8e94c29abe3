package ru.ok.lite.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.domain.resources.ResourceProvider;

/**
 * Each get() wraps the resources of the current Application in a new StringResourceProvider.
 */
public final class ResourceProviderFactory implements Factory {
  private final ResourceModule module;
  private final Provider<Application> applicationProvider;

  public ResourceProviderFactory(ResourceModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<ResourceProvider> create(ResourceModule module, Provider<Application> applicationProvider) {
    return new ResourceProviderFactory(module, applicationProvider);
  }

  public ResourceProvider provideResourceProvider() {
    // The Application is fetched on every call. A null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideResources(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideResourceProvider();
  }
}
