package ru.ok.oauthweb.di;

/**
 * Supplies the login component. Assign it to AuthComponent.instance before the component is first
 * looked up.
 */
public interface AuthComponentProvider {
    AuthComponent getAuthComponent();
}
