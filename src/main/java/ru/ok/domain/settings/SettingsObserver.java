package ru.ok.domain.settings;

/**
 * Told when a server setting whose key matches its pattern changes.
 */
public interface SettingsObserver {

    void onSettingsChanged();
}
