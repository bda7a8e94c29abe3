package ru.ok.presentation.settings.items;

import ru.ok.domain.settings.Setting;

/**
 * Builds the row of one kind of setting (bound by the setting's key).
 */
public interface SettingViewProvider {
    SettingItem createItem(Setting setting);
}
