package ru.ok.view.profile.di;

import ru.ok.view.profile.GroupProfileFragment;
import ru.ok.view.profile.UserProfileFragment;
import ru.ok.view.profile.action.ProfileAction;

/**
 * Injection entry point of the profile screens. The concrete component comes from provider.
 */
public abstract class ProfileViewComponent extends ProfileAction {

    /**
     * Must be set before Holder is first touched, because Holder reads it while its class
     * initializes.
     */
    public static ProfileViewComponentProvider provider;

    public abstract void inject(UserProfileFragment fragment);

    public abstract void inject(GroupProfileFragment fragment);

    /** The user profile fragment binds itself through ProfileAction when it is built. */
    @Override
    public void bind(UserProfileFragment fragment) {
        inject(fragment);
    }

    // Lazily takes the component from the installed provider on first access.
    public static final class Holder {
        public static final ProfileViewComponent component = ProfileViewComponent.provider.getProfileViewComponent();
    }
}
