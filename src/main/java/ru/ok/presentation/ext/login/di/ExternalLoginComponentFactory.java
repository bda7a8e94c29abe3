/*
 * Builds the ExternalLoginComponent that ExternalLoginComponent.Holder takes once from the static
 * factory.
 */
package ru.ok.presentation.ext.login.di;

public interface ExternalLoginComponentFactory {

    ExternalLoginComponent getLoginComponent();
}
