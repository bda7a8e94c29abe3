/*
 * Dependency wiring that exposes SettingsRepository as the SettingsProvider.
 */
package ru.ok.data.settings.di;

import android.app.Application;

import dagger.Lazy;
import io.reactivex.Scheduler;

import java.util.Map;

import ru.ok.data.settings3.SettingsRepository;
import ru.ok.domain.settings.SettingDescriptor;
import ru.ok.domain.settings.SettingsProvider;

public class SettingsModule {

    public SettingsProvider provideSettingsRepository(
            Application application,
            Lazy<Map<String, SettingDescriptor>> settingsProvider,
            Scheduler scheduler) {
        // The descriptor map stays Lazy, so it is only built when the repository first loads
        // preferences on the scheduler.
        return new SettingsRepository(application, settingsProvider, scheduler);
    }
}
