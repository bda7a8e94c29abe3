package ru.ok.domain.settings;

/**
 * A setting descriptor under the name the application graph keys them by.
 */
public interface SettingDefinition extends SettingDescriptor {
}
