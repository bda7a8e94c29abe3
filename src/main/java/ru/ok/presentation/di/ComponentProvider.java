package ru.ok.presentation.di;

/**
 * Supplies the PresentationComponent. Assign it to PresentationComponent.factory before Holder is first used.
 */
public interface ComponentProvider {
    PresentationComponent provideAppComponent();
}
