/*
 * Dagger Factory for the settings repository. Each get call takes the Application and the Tag from
 * their Providers, builds the repository through SettingsCacheFactory and fails with the given
 * message if the result is null.
 */
package ru.ok.data.settings.factory;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.domain.settings.SettingsRepository;
import ru.ok.tag.Tag;

public final class SettingsCacheProvider implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<Tag> configProvider;
    private final SettingsCacheFactory module;

    public SettingsCacheProvider(SettingsCacheFactory module, Provider<Application> applicationProvider, Provider<Tag> configProvider) {
        // These checks run only when Java assertions are enabled; otherwise null arguments are
        // stored as given.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static Factory<SettingsRepository> create(SettingsCacheFactory module, Provider<Application> applicationProvider, Provider<Tag> configProvider) {
        return new SettingsCacheProvider(module, applicationProvider, configProvider);
    }

    public SettingsRepository provide() {
        // Nothing is kept between calls, so each call creates a new SettingsStorage.
        return Preconditions.checkNotNull(this.module.createSettingsCache(this.applicationProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
