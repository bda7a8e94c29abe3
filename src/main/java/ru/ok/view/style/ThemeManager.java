package ru.ok.view.style;

import android.app.Application;

/**
 * Application-wide theme holder, bound once per component by ThemeModule.
 */
public class ThemeManager {

    private final Application application;

    public ThemeManager(Application application) {
        this.application = application;
    }
}
