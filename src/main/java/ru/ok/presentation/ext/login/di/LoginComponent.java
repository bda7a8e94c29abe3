package ru.ok.presentation.ext.login.di;

/**
 * The login component as the application registers and caches it: the ExternalLoginComponent that
 * injects the external login presenter and the startup view model. LoginComponent.factory is the
 * factory that ExternalLoginComponent.Holder reads.
 */
public abstract class LoginComponent extends ExternalLoginComponent {
}
