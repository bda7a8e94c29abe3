/*
 * Keeps a name, version number and key fixed at construction and, on each createDescriptor call,
 * builds a new AppInfo from them and the given Application.
 */
package ru.ok.data.providers;

import android.app.Application;

import ru.ok.data.app.AppInfo;
import ru.ok.b.callback.Descriptor;

public class ConfiguredModule {

    private final String name;

    private final int version;

    private final String key;

    public ConfiguredModule(String name, int version, String key) {
        this.name = name;
        this.version = version;
        this.key = key;
    }

    public Descriptor createDescriptor(Application application) {
        return new AppInfo(application, name, version, key);
    }

}
