/*
 * Supplies a DisplayMetrics2 to Dagger. Each get() passes the Application from its provider into
 * ServiceModule.provideCache and caches nothing. A null result becomes a NullPointerException with
 * the quoted message.
 */
package ru.ok.lite.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.b.display.DisplayMetrics2;

public final class ProvideCacheFactory implements Factory<DisplayMetrics2> {
    private final ServiceModule module;

    private final Provider<Application> applicationProvider;

    public ProvideCacheFactory(
            ServiceModule module,
            Provider<Application> applicationProvider
    ) {
        // These asserts only run when Java assertions are enabled; otherwise a null argument is
        // stored and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DisplayMetrics2 get() {
        return Preconditions.checkNotNull(
                module.provideCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DisplayMetrics2> create(
            ServiceModule module,
            Provider<Application> applicationProvider
    ) {
        return new ProvideCacheFactory(module, applicationProvider);
    }
}
