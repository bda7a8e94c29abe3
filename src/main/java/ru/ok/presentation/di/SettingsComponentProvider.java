package ru.ok.presentation.di;

/**
 * Creates the component that SettingsComponent.Holder keeps. Assign it to
 * SettingsComponent.provider.
 */
public interface SettingsComponentProvider {
    SettingsComponent getSettingsComponent();
}
