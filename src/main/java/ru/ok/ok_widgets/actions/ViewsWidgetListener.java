/*
 * Receives the impression id when a views counter with one is clicked.
 */
package ru.ok.ok_widgets.actions;

public interface ViewsWidgetListener {
    void onViewsClick(String impressionId);
}
