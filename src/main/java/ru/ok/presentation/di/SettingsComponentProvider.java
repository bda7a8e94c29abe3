package ru.ok.presentation.di;

/**
 * Creates the component that SettingsComponent.Holder keeps. Assign it to
 * SettingsComponent.factory.
 */
public interface SettingsComponentProvider {
    SettingsComponent provideSettingsComponent();
}
