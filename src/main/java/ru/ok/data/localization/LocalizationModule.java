/*
 * Dagger module that builds the localization TimedCache from app preferences and an injected
 * executor.
 */
package ru.ok.data.localization;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;

import ru.ok.data.localization.LocalizationCache;
import ru.ok.b.fetch.TimedCache;

@Module
public class LocalizationModule {
    @Provides
    public TimedCache provideLocalization(Context context, Executor executor) {
        // Opens the private preferences file named "localization".
        SharedPreferences sharedPreferences = context.getSharedPreferences("localization", Context.MODE_PRIVATE);
        return new LocalizationCache(executor, sharedPreferences);
    }
}
