package ru.ok.domain.settings;

/**
 * The descriptor of the video autoplay setting.
 */
public interface AutoplaySetting extends SettingDefinition {
}
