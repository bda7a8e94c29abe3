/*
 * Member injector for FirebaseInstanceIdService. It assigns the service's public pushHandler field
 * from a Provider, and must run before onTokenRefresh uses that field.
 */
package ru.ok.data.push.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.domain.push.PushHandler;

public final class FirebaseInstanceIdService_MembersInjector
    implements MembersInjector<FirebaseInstanceIdService> {
  private final Provider<PushHandler> pushHandlerProvider;

  public FirebaseInstanceIdService_MembersInjector(Provider<PushHandler> pushHandlerProvider) {
    // Only checked when JVM assertions are enabled.
    assert pushHandlerProvider != null;
    this.pushHandlerProvider = pushHandlerProvider;
  }

  @Override
  public void injectMembers(FirebaseInstanceIdService instance) {
    // A null target fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider; the provider's scoping decides whether it is
    // shared.
    instance.pushHandler = pushHandlerProvider.get();
  }

  public static MembersInjector<FirebaseInstanceIdService> create(
      Provider<PushHandler> pushHandlerProvider) {
    return new FirebaseInstanceIdService_MembersInjector(pushHandlerProvider);
  }
}
