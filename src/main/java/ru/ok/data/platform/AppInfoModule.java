package ru.ok.data.platform;

import ru.ok.data.lifecycle.EventHolder;
import ru.ok.domain.AppInfo;

/**
 * The holder through which a finished login hands its result to the screen that waits for it.
 */
public class AppInfoModule {

    /**
     * Returns a new holder on every call; the graph keeps one.
     */
    public AppInfo provideAppInfo() {
        return new EventHolder();
    }
}
