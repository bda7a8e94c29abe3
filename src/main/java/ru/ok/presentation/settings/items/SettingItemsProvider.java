package ru.ok.presentation.settings.items;

import ru.ok.domain.settings.Setting;

/**
 * Builds the row of any setting the list shows.
 */
public interface SettingItemsProvider {
    SettingItem createItem(Setting setting);
}
