/*
 * Describes the locally stored video_autoplay integer preference. It covers how the value is read
 * from and written to SharedPreferences, its default of 2, and that it may be cached and observed.
 * AutoplayRepository observes a preference under this same key and uses the stored integer as a
 * mode code in place of the server mode.
 */
package ru.ok.data.autoplay;

import android.content.SharedPreferences;

import ru.ok.domain.settings.Preference;

public class VideoAutoplaySetting implements Preference {
    public Integer stored(SharedPreferences sharedPreferences) {
        // A missing entry reads as 2, the same as getDefaultSetting and as the mode parseMode
        // gives for auto.
        return Integer.valueOf(sharedPreferences.getInt("video_autoplay", 2));
    }

    @Override
    public String getKey() {
        return "video_autoplay";
    }

    public void writeValue(SharedPreferences.Editor editor, Integer value) {
        editor.putInt("video_autoplay", value.intValue());
    }

    @Override
    public void write(SharedPreferences.Editor editor, Object value) {
        // The cast throws ClassCastException for a non-Integer value, and a null value fails when
        // writeValue unboxes it.
        writeValue(editor, (Integer) value);
    }

    @Override
    public int getStorageType() {
        return 0;
    }

    @Override
    public Object read(SharedPreferences sharedPreferences) {
        return stored(sharedPreferences);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public boolean isObservable() {
        return true;
    }

    public Integer getDefaultSetting() {
        return Integer.valueOf(2);
    }

    @Override
    public Object getDefaultValue() {
        return getDefaultSetting();
    }
}
