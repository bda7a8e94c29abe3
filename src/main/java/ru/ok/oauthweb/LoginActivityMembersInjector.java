/*
 * Dependency injector for OkOAuthLoginActivity. The static create method wraps a Provider of
 * Descriptor, and injectMembers rejects a null activity with NullPointerException before it sets
 * the activity's sessionManager field.
 */
package ru.ok.oauthweb;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.b.callback.Descriptor;

public final class LoginActivityMembersInjector implements MembersInjector<OkOAuthLoginActivity> {
  private final Provider<Descriptor> sessionManagerProvider;

  public LoginActivityMembersInjector(Provider<Descriptor> sessionManagerProvider) {
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<OkOAuthLoginActivity> create(
      Provider<Descriptor> sessionManagerProvider) {
    return new LoginActivityMembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(OkOAuthLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This assigns straight to the public field, so sessionManager must stay public and non-final.
    // Each call to get() may return a new or a shared Descriptor, depending on the provider.
    instance.sessionManager = sessionManagerProvider.get();
  }
}
