package ru.ok.presentation.myprofile.di;

import ru.ok.presentation.myprofile.settings.MyProfileSettingsViewModel;

public abstract class MyProfileComponent {

    public static MyProfileComponentProvider provider;

    public static final class ComponentHolder {
        /**
         * Runs on first access to ComponentHolder. provider must be set by then; a null
         * provider fails class initialization.
         */
        public static final MyProfileComponent component = provider.getMyProfileComponent();
    }

    public abstract void inject(MyProfileSettingsViewModel myProfileSettingsViewModel);
}
