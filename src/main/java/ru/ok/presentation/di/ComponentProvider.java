package ru.ok.presentation.di;

/**
 * Supplies the AppComponent. Assign it to AppComponent.factory before Holder is first used.
 */
public interface ComponentProvider {
    AppComponent provideAppComponent();
}
