package ru.ok.domain.settings;

/**
 * The server settings store under the name the application graph binds it by.
 */
public interface LocalSettings extends SettingsRepository {
}
