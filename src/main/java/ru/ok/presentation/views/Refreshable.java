/*
 * Contract with two no-argument calls, clearError and refresh, that implementers define.
 */
package ru.ok.presentation.views;

public interface Refreshable {
    void clearError();

    void refresh();
}
