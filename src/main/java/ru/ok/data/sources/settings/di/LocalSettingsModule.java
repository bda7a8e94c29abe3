package ru.ok.data.sources.settings.di;

import android.app.Application;

import ru.ok.data.settings.SettingsRequestFactory;
import ru.ok.data.settings2.SettingsStorage;
import ru.ok.domain.config.BuildConfigProvider;
import ru.ok.domain.settings.LocalSettings;

/**
 * The server settings (settings.get) kept in the private "pms" preferences file.
 */
public class LocalSettingsModule {

    /**
     * The build's version code as a decimal string is the storage prefix and the settings version
     * sent to the server; for example 9 gives "9".
     */
    public LocalSettings provideLocalSettings(Application application, BuildConfigProvider buildConfig) {
        String prefix = Integer.toString(buildConfig.count);
        return new SettingsStorage(application.getSharedPreferences("pms", 0), prefix, new SettingsRequestFactory());
    }
}
