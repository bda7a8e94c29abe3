package ru.ok.view.theme;

import android.app.Application;

import ru.ok.view.style.ThemeManager;

public class ThemeModule {

    /**
     * Each call creates a new manager; the component memoizes it.
     */
    public ThemeManager provideThemeManager(Application application) {
        return new ThemeManager(application);
    }
}
