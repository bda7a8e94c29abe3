/*
 * Builds the single AppComponent that AppComponent.Holder stores on first access.
 */
package ru.ok.b.config;

public interface AppComponentFactory {
    AppComponent create();
}
