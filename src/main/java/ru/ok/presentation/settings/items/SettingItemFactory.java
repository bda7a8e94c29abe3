package ru.ok.presentation.settings.items;

import java.util.Map;

import dagger.Lazy;
import ru.ok.domain.settings.Setting;

/**
 * Builds a setting's row with the SettingViewProvider bound to the setting's key. The providers
 * are looked up only when the first row is built.
 */
public class SettingItemFactory implements SettingItemsProvider {
    private final Lazy<Map<String, SettingViewProvider>> providers;

    public SettingItemFactory(Lazy<Map<String, SettingViewProvider>> providers) {
        this.providers = providers;
    }

    /**
     * A setting without a provider is an error: the list has no row for it.
     */
    @Override
    public SettingItem createItem(Setting setting) {
        SettingViewProvider provider = providers.get().get(setting.key);
        if (provider == null) {
            throw new IllegalArgumentException("No view for setting: " + setting.key);
        }
        return provider.createItem(setting);
    }
}
