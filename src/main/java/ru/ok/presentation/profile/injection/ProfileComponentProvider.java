package ru.ok.presentation.profile.injection;

/**
 * Supplies the ProfileComponent. It is read once, when Holder initializes.
 */
public interface ProfileComponentProvider {
    ProfileComponent getProfileComponent();
}
