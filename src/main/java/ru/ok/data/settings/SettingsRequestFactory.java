/*
 * Creates one SettingsRequest per marker and version, tying each loader to the listener that will
 * receive its result.
 */
package ru.ok.data.settings;

import ru.ok.data.settings2.SettingsFactory;
import ru.ok.data.settings2.SettingsListener;
import ru.ok.data.settings2.SettingsLoader;

public class SettingsRequestFactory implements SettingsFactory {
    @Override
    public SettingsLoader create(String marker, String version, SettingsListener listener) {
        return new SettingsRequest(marker, version, listener);
    }
}
