package ru.ok.presentation.common;

import ru.ok.presentation.di.PresentationComponent;
import ru.ok.presentation.logout.LogoutViewModel;
import ru.ok.presentation.startup.StartupViewModel;
import ru.ok.presentation.user.CurrentUserViewModel;

/**
 * The presentation component as the application graph builds it: the current user, logout and
 * startup view models are injected through its inject methods, which the PresentationComponent
 * methods the view models call lead to.
 */
public abstract class UserComponent extends PresentationComponent {

    public abstract void inject(LogoutViewModel model);

    public abstract void inject(StartupViewModel model);

    public abstract void inject(CurrentUserViewModel model);

    @Override
    public void injectCurrentUser(CurrentUserViewModel currentUserViewModel) {
        inject(currentUserViewModel);
    }

    @Override
    public void injectLogout(LogoutViewModel logoutViewModel) {
        inject(logoutViewModel);
    }

    @Override
    public void injectStartup(StartupViewModel startupViewModel) {
        inject(startupViewModel);
    }
}
