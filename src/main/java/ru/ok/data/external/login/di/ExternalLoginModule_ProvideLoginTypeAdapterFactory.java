package ru.ok.data.external.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.data.auth.LoginTypeAdapter;

/**
 * Every get() calls the module again, so each call yields a new adapter.
 */
public final class ExternalLoginModule_ProvideLoginTypeAdapterFactory implements Factory<LoginTypeAdapter> {
  private final ExternalLoginModule module;

  public ExternalLoginModule_ProvideLoginTypeAdapterFactory(
      ExternalLoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginTypeAdapter get() {
    return Preconditions.checkNotNull(
        module.provideLoginTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginTypeAdapter> create(
      ExternalLoginModule module) {
    return new ExternalLoginModule_ProvideLoginTypeAdapterFactory(module);
  }
}
