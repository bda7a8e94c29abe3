/*
 * Supplies a Tag from SessionModule on each get() call, which throws a NullPointerException with
 * the message below if the module returns null.
 */
package ru.ok.lite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.tag.Tag;

public final class SessionFactory implements Factory<Tag> {
  private final SessionModule module;

  public SessionFactory(SessionModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Tag get() {
    return Preconditions.checkNotNull(
        module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tag> create(SessionModule module) {
    return new SessionFactory(module);
  }
}
