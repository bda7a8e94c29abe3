/*
 * Dependency injector for LoginLauncher.LoginResultFragment. The static create method wraps a
 * Provider of ResourceSource, and injectMembers sets the fragment's public resultHandler field
 * from that provider, rejecting a null fragment with NullPointerException.
 */
package ru.ok.oauthweb;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.resource.ResourceSource;

public final class LoginResultFragmentMembersInjector implements MembersInjector<LoginLauncher.LoginResultFragment> {
  private final Provider<ResourceSource> resultHandlerProvider;

  public LoginResultFragmentMembersInjector(Provider<ResourceSource> resultHandlerProvider) {
    assert resultHandlerProvider != null;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  public static MembersInjector<LoginLauncher.LoginResultFragment> create(
      Provider<ResourceSource> resultHandlerProvider) {
    return new LoginResultFragmentMembersInjector(resultHandlerProvider);
  }

  @Override
  public void injectMembers(LoginLauncher.LoginResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one ResourceSource depends on
    // how the provider is scoped.
    instance.resultHandler = resultHandlerProvider.get();
  }
}
