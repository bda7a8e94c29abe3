package ru.ok.presentation.di;

import ru.ok.core.session.SessionStore;
import ru.ok.presentation.settings.SettingsViewModel;
import ru.ok.presentation.settings.items.SettingItemFactory;

public abstract class SettingsComponent {
    public static SettingsComponentProvider provider;

    public abstract SessionStore getSessionStore();

    public abstract SettingItemFactory getSettingsView();

    public abstract void injectSettings(SettingsViewModel settingsViewModel);

    /**
     * The instance is built once, on the first access to Holder. SettingsComponent.provider must be
     * set before that, or initialization fails.
     */
    public static final class Holder {
        public static final SettingsComponent instance = SettingsComponent.provider.getSettingsComponent();
    }
}
