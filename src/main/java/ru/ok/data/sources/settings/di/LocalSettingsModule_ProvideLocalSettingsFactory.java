package ru.ok.data.sources.settings.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.domain.config.BuildConfigProvider;
import ru.ok.domain.settings.LocalSettings;

/**
 * Each get() opens the preferences again and builds a new storage over them.
 */
public final class LocalSettingsModule_ProvideLocalSettingsFactory implements Factory<LocalSettings> {
  private final LocalSettingsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public LocalSettingsModule_ProvideLocalSettingsFactory(
      LocalSettingsModule module,
      Provider<Application> applicationProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert buildConfigProvider != null;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public LocalSettings get() {
    return Preconditions.checkNotNull(
        module.provideLocalSettings(applicationProvider.get(), buildConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalSettings> create(
      LocalSettingsModule module,
      Provider<Application> applicationProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new LocalSettingsModule_ProvideLocalSettingsFactory(module, applicationProvider, buildConfigProvider);
  }
}
