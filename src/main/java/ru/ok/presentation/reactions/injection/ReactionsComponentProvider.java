/*
 * Supplies the ReactionsComponent through its single method, getReactionsComponent.
 */
package ru.ok.presentation.reactions.injection;

public interface ReactionsComponentProvider {
    ReactionsComponent getReactionsComponent();
}
