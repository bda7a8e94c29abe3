package ru.ok.view.profile;

import ru.ok.view.profile.di.ProfileViewComponent;

/**
 * User profile screen as the app builds it: the fragment gets its members from the profile view
 * component when it is created. Subclasses supply the navigators and the stream collaborators.
 */
public abstract class BaseUserProfileFragment extends UserProfileFragment {

    public BaseUserProfileFragment() {
        ProfileViewComponent.Holder.component.inject(this);
    }
}
