/*
 * Builds the single-choice settings row for the integer video_autoplay setting. createItem rejects
 * any other key or a non-Integer value, maps the stored value to a choice index for display, and
 * hands fromSettingValue to the item to turn a picked index back into a stored value.
 */
package ru.ok.view.video.settings;

import ru.ok.domain.settings.Setting;
import ru.ok.presentation.settings.items.SettingItem;
import ru.ok.presentation.settings.items.SettingViewProvider;
import ru.ok.presentation.settings.items.SingleChoiceSettingItem;
import ru.ok.view.video.ResourceIds;

public class AutoplaySettingProvider implements SettingViewProvider {

    /**
     * Stored 1, 3 and 4 map to indices 1, 2 and 3; anything else, including 2, shows index 0.
     */
    private int toSettingValue(int value) {
        switch (value) {
            case 1:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Inverse of the above; index 0 or any unknown index stores 2, so a stored 2 round-trips
     * through index 0.
     */
    private int fromSettingValue(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 2;
        }
    }

    @Override
    public SettingItem createItem(Setting setting) {
        if (!"video_autoplay".equals(setting.key) || !(setting.value instanceof Integer)) {
            throw new IllegalArgumentException("Unexpected setting: " + setting);
        }

        int current = toSettingValue((Integer) setting.value);
        return new SingleChoiceSettingItem(
                setting,
                ResourceIds.StringIds.video_autoplay_title,
                ResourceIds.ArrayIds.video_autoplay_keys,
                current,
                AutoplaySettingProvider.this::fromSettingValue);
    }
}
