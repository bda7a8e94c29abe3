/*
 * Builds the settings repository as a SettingsStorage backed by the "pms" SharedPreferences file
 * opened in private mode. The storage is given a prefix taken from the Tag and loads through
 * SettingsRequestFactory.
 */
package ru.ok.data.settings.factory;

import android.app.Application;

import ru.ok.data.settings.SettingsRequestFactory;
import ru.ok.data.settings2.SettingsStorage;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.tag.Tag;

public class SettingsCacheFactory {
    public SettingsRepository createSettingsCache(Application application, Tag tag) {
        // The prefix is the decimal form of tag.count, so a count of 5 gives "5" and a different
        // count gives a different prefix.
        String prefix2 = Integer.toString(tag.count);
        return new SettingsStorage(application.getSharedPreferences("pms", 0), prefix2, new SettingsRequestFactory());
    }
}
