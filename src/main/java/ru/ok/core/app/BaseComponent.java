package ru.ok.core.app;

/**
 * The application's base dependency component, as LiteApplication hands it out.
 */
public interface BaseComponent {
}
