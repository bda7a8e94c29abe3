/*
 * Dagger factory for the localization TimedCache. Each get() pulls a fresh Context and Executor
 * from their providers and passes them to LocalizationModule.provideLocalization, so the providers
 * decide scoping.
 */
package ru.ok.data.localization;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.b.fetch.TimedCache;

public final class LocalizationModule_ProvideLocalizationFactory implements Factory<TimedCache> {
  private final LocalizationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  public LocalizationModule_ProvideLocalizationFactory(
      LocalizationModule module,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise null arguments pass
    // through silently.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public TimedCache get() {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideLocalization(contextProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to wire the factory without calling the constructor directly.
   */
  public static Factory<TimedCache> create(
      LocalizationModule module,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider) {
    return new LocalizationModule_ProvideLocalizationFactory(
        module, contextProvider, executorProvider);
  }
}
