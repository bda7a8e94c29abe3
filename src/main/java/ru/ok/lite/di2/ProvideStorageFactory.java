/*
 * Supplies an ApiConfigCallback to Dagger by calling ServiceModule.provideStorage with the
 * Application from its provider on each get(). Nothing is cached, and a null result becomes a
 * NullPointerException with the quoted message.
 */
package ru.ok.lite.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.data.api.ApiConfigCallback;

public final class ProvideStorageFactory implements Factory<ApiConfigCallback> {
    private final ServiceModule module;

    private final Provider<Application> applicationProvider;

    public ProvideStorageFactory(
            ServiceModule module,
            Provider<Application> applicationProvider
    ) {
        // These asserts are skipped unless assertions are enabled, so a null here would otherwise
        // only show up when get() runs.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ApiConfigCallback get() {
        return Preconditions.checkNotNull(
                module.provideStorage(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiConfigCallback> create(
            ServiceModule module,
            Provider<Application> applicationProvider
    ) {
        return new ProvideStorageFactory(module, applicationProvider);
    }
}
