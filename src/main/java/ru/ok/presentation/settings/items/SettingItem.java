package ru.ok.presentation.settings.items;

import ru.ok.domain.settings.Setting;

/**
 * One row of the settings list: the setting it shows and its view type (itemId), which picks the
 * row's holder.
 */
public abstract class SettingItem {
    public final int itemId;
    public final Setting setting;

    protected SettingItem(int itemId, Setting setting) {
        this.itemId = itemId;
        this.setting = setting;
    }
}
