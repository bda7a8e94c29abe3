/*
 * Dagger factory for the session converter. Its only dependency is the module, and get() throws
 * NullPointerException if the module returns null.
 */
package ru.ok.oauthweb.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.data.auth2.SessionConverter;

/**
 * Exposes OAuthModule.provideLoginTypeAdapter; every get() builds a new converter.
 */
public final class OAuthModule_ProvideLoginTypeAdapterFactory implements Factory<SessionConverter> {
  private final OAuthModule module;

  public OAuthModule_ProvideLoginTypeAdapterFactory(OAuthModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionConverter get() {
    // provideLoginTypeAdapter takes no arguments, so no provider is resolved.
    return Preconditions.checkNotNull(
        module.provideLoginTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<SessionConverter> create(OAuthModule module) {
    return new OAuthModule_ProvideLoginTypeAdapterFactory(module);
  }
}
