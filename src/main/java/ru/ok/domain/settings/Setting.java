package ru.ok.domain.settings;

/**
 * One visible setting: its key, current value and whether it is kept across sessions.
 */
public class Setting {
    public final String key;
    public final Object value;
    public final boolean persistent;

    public Setting(String key, Object value, boolean persistent) {
        this.key = key;
        this.value = value;
        this.persistent = persistent;
    }

    @Override
    public String toString() {
        return "Setting{key='" + key + "', value=" + value + ", persistent=" + persistent + '}';
    }
}
