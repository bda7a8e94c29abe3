package ru.ok.data.prefs.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import ru.ok.data.localization.LocalizationCache;
import ru.ok.domain.prefs.Preferences;

/**
 * The account locale kept in the private "localization" preferences file.
 */
public class PreferencesModule {

    /**
     * Each call opens the preferences file and wraps it in a new cache, so nothing is shared
     * between calls; the graph keeps one.
     */
    public Preferences providePreferences(Context context, Executor executor) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("localization", Context.MODE_PRIVATE);
        return new LocalizationCache(executor, sharedPreferences);
    }
}
