/*
 * Member injector for FirebaseMessagingService. It assigns the public pushHandler field from a
 * Provider, and must run before onMessageReceived uses that field.
 */
package ru.ok.data.push.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.domain.push.PushHandler;

public final class FirebaseMessagingService_MembersInjector
    implements MembersInjector<FirebaseMessagingService> {
  private final Provider<PushHandler> pushHandlerProvider;

  public FirebaseMessagingService_MembersInjector(Provider<PushHandler> pushHandlerProvider) {
    // Only checked when JVM assertions are enabled.
    assert pushHandlerProvider != null;
    this.pushHandlerProvider = pushHandlerProvider;
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // A null target fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider.
    instance.pushHandler = pushHandlerProvider.get();
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<PushHandler> pushHandlerProvider) {
    return new FirebaseMessagingService_MembersInjector(pushHandlerProvider);
  }
}
