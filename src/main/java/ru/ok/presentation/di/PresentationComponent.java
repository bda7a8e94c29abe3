package ru.ok.presentation.di;

import ru.ok.presentation.logout.LogoutViewModel;
import ru.ok.presentation.startup.StartupViewModel;
import ru.ok.presentation.user.CurrentUserViewModel;

public abstract class PresentationComponent {
    public static ComponentProvider factory;

    public abstract void injectCurrentUser(CurrentUserViewModel currentUserViewModel);

    public abstract void injectLogout(LogoutViewModel logoutViewModel);

    public abstract void injectStartup(StartupViewModel startupViewModel);

    /**
     * The instance is built on the first access to Holder. PresentationComponent.factory must be set before
     * that, or class initialization fails.
     */
    public static class Holder {
        public static final PresentationComponent instance = PresentationComponent.factory.provideAppComponent();
    }
}
