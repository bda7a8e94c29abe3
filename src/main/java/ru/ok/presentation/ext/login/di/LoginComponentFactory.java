package ru.ok.presentation.ext.login.di;

/**
 * Supplies the LoginComponent; as an ExternalLoginComponentFactory it is what
 * ExternalLoginComponent.Holder reads once, before the first injection.
 */
public interface LoginComponentFactory extends ExternalLoginComponentFactory {

    LoginComponent getLoginComponent();

    @Override
    default ExternalLoginComponent getComponent() {
        return getLoginComponent();
    }
}
