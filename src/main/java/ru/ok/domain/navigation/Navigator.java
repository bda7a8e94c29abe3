package ru.ok.domain.navigation;

/**
 * Opens the app's screens, as the application graph binds it.
 */
public interface Navigator {
}
