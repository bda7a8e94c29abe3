package ru.ok.presentation.profile.injection;

/**
 * Supplies the ProfileComponent. It is read once, when ComponentHolder initializes.
 */
public interface ComponentProvider {
    ProfileComponent getProfileComponent();
}
