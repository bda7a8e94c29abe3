package ru.ok.domain.settings;

/**
 * The preference storage under the name the video module takes it by.
 */
public interface PreferenceKeys extends PreferenceStorage {
}
