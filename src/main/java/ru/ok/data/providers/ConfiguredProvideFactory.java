/*
 * Dagger factory for Descriptor: each get takes the Application from its provider and passes it to
 * ConfiguredModule.createDescriptor, so every call yields a new AppInfo carrying the module's
 * fixed name, version and key. A null from the module is turned into a NullPointerException.
 */
package ru.ok.data.providers;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.b.callback.Descriptor;

public final class ConfiguredProvideFactory implements Factory<Descriptor> {
    private final ConfiguredModule module;
    private final Provider<Application> applicationProvider;

    public ConfiguredProvideFactory(ConfiguredModule module, Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Descriptor get() {
        // checkNotNull returns its argument unchanged when it is non-null; the message marks null
        // as an error because the providing method is not declared @Nullable.
        return Preconditions.checkNotNull(module.createDescriptor(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Descriptor> create(ConfiguredModule module, Provider<Application> applicationProvider) {
        return new ConfiguredProvideFactory(module, applicationProvider);
    }

}
