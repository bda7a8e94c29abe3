package ru.ok.data.prefs.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.domain.prefs.Preferences;

/**
 * Builds the preferences from fresh provider values on every get(); nothing is cached here, so
 * each call yields a new LocalizationCache.
 */
public final class PreferencesModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  public PreferencesModule_ProvidePreferencesFactory(
      PreferencesModule module,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public Preferences get() {
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preferences> create(
      PreferencesModule module,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(module, contextProvider, executorProvider);
  }
}
