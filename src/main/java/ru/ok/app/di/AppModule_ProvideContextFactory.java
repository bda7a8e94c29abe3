/*
 * Adapts AppModule.provideContext to a Dagger Factory. The module's context is null until
 * setContext runs, so a get before then throws a NullPointerException with the given message.
 */
package ru.ok.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory
{
    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(AppModule module)
    {
        return new AppModule_ProvideContextFactory(module);
    }

    public Context provideContext()
    {
        return Preconditions.checkNotNull(
                module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideContext();
    }
}
