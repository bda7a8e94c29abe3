/*
 * Dagger members injector for SettingsViewModel: on each injectMembers call it assigns one
 * SettingsProvider from the stored provider to repository.
 */
package ru.ok.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.domain.settings.SettingsProvider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
    private final Provider<SettingsProvider> provider;

    public SettingsViewModel_MembersInjector(Provider<SettingsProvider> provider) {
        // Checked only with assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<SettingsViewModel> create(Provider<SettingsProvider> provider) {
        return new SettingsViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SettingsViewModel instance) {
        // A null instance throws NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = this.provider.get();
        }
    }
}
