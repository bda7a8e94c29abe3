/*
 * Dagger factory for SessionConverter. Each get delegates to RepositoryModule.provideSettings and
 * rejects a null result with a NullPointerException.
 */
package ru.ok.data.providers2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.data.auth2.SessionConverter;

public final class SettingsFactory implements Factory<SessionConverter> {
  private final RepositoryModule module;

  public SettingsFactory(RepositoryModule module) {
    assert module != null;
    // The assert above checks for null only when assertions are enabled.
    this.module = module;
  }

  @Override
  public SessionConverter get() {
    return provideSettings();
  }

  public static Factory<SessionConverter> create(RepositoryModule module) {
    return new SettingsFactory(module);
  }

  public SessionConverter provideSettings() {
    // No providers are needed, since the module builds the converter without arguments.
    return Preconditions.checkNotNull(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
