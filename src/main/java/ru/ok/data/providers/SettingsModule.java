/*
 * CreateSettings returns a new EventHolder as the ResourceSource on each call.
 */
package ru.ok.data.providers;

import ru.ok.data.lifecycle.EventHolder;
import ru.ok.resource.ResourceSource;

public class SettingsModule {

    public SettingsModule() {
    }

    public ResourceSource CreateSettings() {
        return new EventHolder();
    }

}
