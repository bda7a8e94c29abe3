package ru.ok.view.profile;

import ru.ok.view.profile.di.ProfileViewComponent;

/**
 * Group profile screen as the app builds it: the fragment gets its members from the profile view
 * component when it is created. Subclasses supply the navigators and the stream collaborators.
 */
public abstract class BaseGroupProfileFragment extends GroupProfileFragment {

    public BaseGroupProfileFragment() {
        ProfileViewComponent.Holder.component.inject(this);
    }
}
