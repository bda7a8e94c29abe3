package ru.ok.presentation.profile.injection;

import ru.ok.presentation.profile.FullProfileAppLinkViewModel;
import ru.ok.presentation.profile.GroupProfileViewModel;
import ru.ok.presentation.profile.UserProfileViewModel;

/**
 * Injection entry points for profile view models. componentProvider must be set before
 * ComponentHolder is first touched.
 */
public abstract class ProfileComponent {
    public static ComponentProvider componentProvider;

    public abstract void injectGroupProfile(GroupProfileViewModel model);

    public abstract void injectUserProfile(UserProfileViewModel model);

    public abstract void injectFullProfileAppLink(FullProfileAppLinkViewModel model);

    // Created on first access through the provider set in componentProvider.
    public static final class ComponentHolder {
        /**
         * If componentProvider is null here, class initialization fails and the holder stays
         * unusable. Later changes to componentProvider are never seen.
         */
        public static final ProfileComponent instance = componentProvider.getProfileComponent();
    }
}
