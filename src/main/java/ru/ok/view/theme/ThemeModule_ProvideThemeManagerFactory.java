package ru.ok.view.theme;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.view.style.ThemeManager;

/**
 * Provides the ThemeManager built by ThemeModule. Every get() calls the module again.
 */
public final class ThemeModule_ProvideThemeManagerFactory implements Factory<ThemeManager> {
    private final ThemeModule module;
    private final Provider<Application> applicationProvider;

    public ThemeModule_ProvideThemeManagerFactory(ThemeModule module, Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static Factory<ThemeManager> create(ThemeModule module, Provider<Application> applicationProvider) {
        return new ThemeModule_ProvideThemeManagerFactory(module, applicationProvider);
    }

    @Override
    public ThemeManager get() {
        return Preconditions.checkNotNull(module.provideThemeManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
