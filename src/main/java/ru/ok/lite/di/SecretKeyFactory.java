/*
 * Supplies the secret key string from ConfigModule2 on each get() call, throwing a
 * NullPointerException with the message below if the module returns null.
 */
package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretKeyFactory implements Factory<String> {
  private final ConfigModule2 module;

  public SecretKeyFactory(ConfigModule2 module) {
    // Checked only when JVM assertions are enabled; otherwise a null module fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideSecretKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ConfigModule2 module) {
    return new SecretKeyFactory(module);
  }
}
