package ru.ok.presentation.profile.injection;

import ru.ok.presentation.profile.FullProfileAppLinkViewModel;
import ru.ok.presentation.profile.GroupProfileViewModel;
import ru.ok.presentation.profile.UserProfileViewModel;

/**
 * Injection entry points for profile view models. provider must be set before
 * Holder is first touched.
 */
public abstract class ProfileComponent {
    public static ProfileComponentProvider provider;

    public abstract void injectGroupProfile(GroupProfileViewModel model);

    public abstract void injectUserProfile(UserProfileViewModel model);

    public abstract void injectFullProfileAppLink(FullProfileAppLinkViewModel model);

    // Created on first access through the provider set in provider.
    public static final class Holder {
        /**
         * If provider is null here, class initialization fails and the holder stays
         * unusable. Later changes to provider are never seen.
         */
        public static final ProfileComponent component = provider.getProfileComponent();
    }
}
