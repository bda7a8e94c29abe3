/*
 * Dagger factory for Cache: each get asks both providers for their current Application and File
 * and passes them to CacheModule.createCache. Constructor arguments are checked only by asserts,
 * while a null Cache from the module is always rejected at get time with a NullPointerException
 * carrying the message below. The factory keeps no instance, so any single shared Cache must come
 * from how the component scopes it.
 */
package ru.ok.data.providers;

import android.app.Application;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.domain.cache.Cache;

public final class CacheProvideFactory implements Factory<Cache> {
    private final CacheModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<File> fileProvider;

    public CacheProvideFactory(CacheModule module, Provider<Application> applicationProvider, Provider<File> fileProvider) {
        // Asserts run only when assertions are enabled; otherwise a null is stored and surfaces
        // later as a failure inside get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert fileProvider != null;
        this.fileProvider = fileProvider;
    }

    @Override
    public Cache get() {
        // Both providers are called again on every get, so each call builds a new
        // SqliteStorageProvider unless a caller keeps the result.
        return Preconditions.checkNotNull(module.createCache(applicationProvider.get(), fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(CacheModule module, Provider<Application> applicationProvider, Provider<File> fileProvider) {
        return new CacheProvideFactory(module, applicationProvider, fileProvider);
    }

}
