package ru.ok.domain.navigation;

/**
 * Takes part in navigation (for example counting the screens shown).
 */
public interface NavigationHandler {
}
