package ru.ok.presentation.myprofile.di;

import ru.ok.presentation.myprofile.settings.MyProfileSettingsViewModel;

public abstract class MyProfileComponent {

    public static ComponentFactory componentFactory;

    public static final class ComponentHolder {
        /**
         * Runs on first access to ComponentHolder. componentFactory must be set by then; a null
         * factory fails class initialization.
         */
        public static final MyProfileComponent component = componentFactory.createComponent();
    }

    public abstract void inject(MyProfileSettingsViewModel myProfileSettingsViewModel);
}
