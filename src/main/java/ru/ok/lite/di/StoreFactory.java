/*
 * Supplies the UriResolver from StoreModule on each get() call. A null result throws a
 * NullPointerException with the message below.
 */
package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.resource2.UriResolver;

public final class StoreFactory implements Factory<UriResolver> {
  private final StoreModule module;

  public StoreFactory(StoreModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public UriResolver get() {
    return Preconditions.checkNotNull(
        module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UriResolver> create(StoreModule module) {
    return new StoreFactory(module);
  }
}
