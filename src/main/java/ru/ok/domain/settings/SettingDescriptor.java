package ru.ok.domain.settings;

import android.content.SharedPreferences;

/**
 * Describes one setting: its key, place in the list, visibility, default, and how its value is
 * read from and written to the preferences.
 */
public interface SettingDescriptor {

    String getKey();

    int getOrder();

    boolean isVisible();

    boolean isPersistent();

    Object getDefaultValue();

    Object read(SharedPreferences preferences);

    void write(SharedPreferences.Editor editor, Object value);
}
