/*
 * Supplies the client id string from ConfigModule2 on each get() call, throwing a
 * NullPointerException with the message below if the module returns null.
 */
package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientIdFactory implements Factory<String> {
  private final ConfigModule2 module;

  public ClientIdFactory(ConfigModule2 module) {
    // This assert only runs when JVM assertions are enabled, so a null module otherwise fails
    // later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ConfigModule2 module) {
    return new ClientIdFactory(module);
  }
}
