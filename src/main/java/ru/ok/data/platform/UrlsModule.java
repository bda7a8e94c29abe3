package ru.ok.data.platform;

import android.app.Application;

import ru.ok.data.app.AppInfo;
import ru.ok.domain.urls.UrlResolver;

/**
 * Describes the app (name, version, key) and tells whether another app is installed, which the
 * links into the full app and the messenger depend on. Has no default: the application passes its
 * values.
 */
public class UrlsModule {

    private final String name;

    private final int version;

    private final String key;

    /**
     * Fixed at construction, so every AppInfo built here gets the same name, version and key.
     */
    public UrlsModule(String name, int version, String key) {
        this.name = name;
        this.version = version;
        this.key = key;
    }

    public UrlResolver provideUrlResolver(Application application) {
        return new AppInfo(application, name, version, key);
    }
}
