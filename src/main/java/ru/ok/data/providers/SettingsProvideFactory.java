/*
 * Dagger factory for ResourceSource: each get asks SettingsModule.CreateSettings for a new
 * EventHolder and turns a null result into a NullPointerException; create is the static entry
 * point that wraps a module.
 */
package ru.ok.data.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.resource.ResourceSource;

public final class SettingsProvideFactory implements Factory<ResourceSource> {
    private final SettingsModule module;

    public SettingsProvideFactory(SettingsModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ResourceSource get() {
        return Preconditions.checkNotNull(module.CreateSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResourceSource> create(SettingsModule module) {
        return new SettingsProvideFactory(module);
    }
}
