/*
 * Dagger factory for Timestamped with no dependencies: each get asks ExtraModule.CreateExtra for a
 * new instance and throws a NullPointerException if it returns null.
 */
package ru.ok.data.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.b.time.Timestamped;

public final class ExtraProvideFactory implements Factory<Timestamped> {
    private final ExtraModule module;

    public ExtraProvideFactory(ExtraModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Timestamped get() {
        return Preconditions.checkNotNull(module.CreateExtra(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Timestamped> create(ExtraModule module) {
        return new ExtraProvideFactory(module);
    }

}
