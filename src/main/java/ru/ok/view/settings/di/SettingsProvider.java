package ru.ok.view.settings.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.presentation.settings.items.SettingItemFactory;
import ru.ok.presentation.settings.items.SettingViewProvider;

public final class SettingsProvider implements Factory<SettingItemFactory> {
    
    private final SettingsFactory factory;
    private final Provider<Map<String,SettingViewProvider>> provider;
    
    public SettingsProvider(final SettingsFactory factory, final Provider<Map<String,SettingViewProvider>> provider) {
        assert factory != null;
        this.factory = factory;
        assert provider != null;
        this.provider = provider;
    }
    
    public static Factory<SettingItemFactory> create(final SettingsFactory factory, final Provider<Map<String,SettingViewProvider>> provider) {
        return new SettingsProvider(factory, provider);
    }

    @Override
    public SettingItemFactory get() {
        SettingItemFactory result = factory.provideSettings(DoubleCheck.lazy(this.provider));
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
