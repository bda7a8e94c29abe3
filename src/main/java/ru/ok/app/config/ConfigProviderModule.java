/*
 * Adapts a plain config object into a Dagger Factory of TaskExecutor, so every get() calls
 * createConfig on the stored DefaultConfigFactory and returns its result, throwing
 * NullPointerException if that result is null.
 */
package ru.ok.app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.imageloader.TaskExecutor;

public final class ConfigProviderModule implements Factory<TaskExecutor> {

    private final DefaultConfigFactory module;

    public ConfigProviderModule(final DefaultConfigFactory module) {
        // This check runs only when JVM assertions are enabled; otherwise a null module is stored
        // and the failure appears later, when provideConfig dereferences it.
        assert module != null;
        this.module = module;
    }

    public static Factory<TaskExecutor> provide(DefaultConfigFactory module) {
        return new ConfigProviderModule(module);
    }

    public TaskExecutor provideConfig() {
        return Preconditions.checkNotNull(module.createConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TaskExecutor get() {
        return this.provideConfig();
    }
}
