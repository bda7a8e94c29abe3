package ru.ok.presentation.ext.login.di;

/**
 * Supplies the LoginComponent. As an ExternalLoginComponentFactory it is what
 * ExternalLoginComponent.Holder reads once, before the first injection.
 */
public interface LoginComponentFactory extends ExternalLoginComponentFactory {

    @Override
    LoginComponent getLoginComponent();
}
