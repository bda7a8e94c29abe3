package ru.ok.presentation.ext.login.di;

/**
 * The login component as the application graph's interface returns it.
 */
public abstract class ExtLoginComponent extends LoginComponent {
}
