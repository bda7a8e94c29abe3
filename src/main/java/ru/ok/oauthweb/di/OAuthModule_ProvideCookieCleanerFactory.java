/*
 * Dagger factory for the logout action. It keeps the module and a provider of the application.
 * get() resolves the application, asks the module for the action, and throws NullPointerException
 * if the module returns null.
 */
package ru.ok.oauthweb.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.auth.logout.LogoutAction;

/**
 * Exposes OAuthModule.provideCookieCleaner; every get() builds a new action for the application.
 */
public final class OAuthModule_ProvideCookieCleanerFactory implements Factory<LogoutAction> {
  private final OAuthModule module;

  private final Provider<Application> applicationProvider;

  public OAuthModule_ProvideCookieCleanerFactory(OAuthModule module, Provider<Application> applicationProvider) {
    // Both asserts take effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogoutAction get() {
    // The application is asked of its provider on every call.
    return Preconditions.checkNotNull(
        module.provideCookieCleaner(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same arguments.
   */
  public static Factory<LogoutAction> create(OAuthModule module, Provider<Application> applicationProvider) {
    return new OAuthModule_ProvideCookieCleanerFactory(module, applicationProvider);
  }
}
