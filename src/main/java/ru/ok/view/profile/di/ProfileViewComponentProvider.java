package ru.ok.view.profile.di;

/**
 * Supplies the component that ProfileViewComponent.Holder reads once, on its first use.
 */
public interface ProfileViewComponentProvider {
    ProfileViewComponent getProfileViewComponent();
}
