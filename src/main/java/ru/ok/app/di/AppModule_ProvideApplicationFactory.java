/*
 * Adapts AppModule.provideApplication to a Dagger Factory. Each get calls the module again and
 * passes the result through a null check that throws with the given message. Nothing is cached
 * here.
 */
package ru.ok.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory
{
    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<Application> create(AppModule module)
    {
        return new AppModule_ProvideApplicationFactory(module);
    }

    public Application provideApplication()
    {
        return Preconditions.checkNotNull(
                module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideApplication();
    }
}
