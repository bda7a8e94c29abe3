package ru.ok.view.settings.di;

import java.util.Map;

import dagger.Lazy;
import ru.ok.presentation.settings.items.SettingItemFactory;
import ru.ok.presentation.settings.items.SettingViewProvider;

public class SettingsFactory {
    public SettingItemFactory provideSettings(Lazy<Map<String, SettingViewProvider>> settingViewBinders) {
        SettingItemFactory settings = new SettingItemFactory(settingViewBinders);
        return settings;
    }
}
