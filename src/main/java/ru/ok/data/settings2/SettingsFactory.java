/*
 * Creates a SettingsLoader for an id and version that reports results to listener.
 */
package ru.ok.data.settings2;

public interface SettingsFactory {
    SettingsLoader create(String id, String version, SettingsListener listener);
}
