package ru.ok.view.emoji.legacy;

/**
 * A panel that PanelHost can show in place of the soft keyboard. Panels are views.
 */
public interface Panel {
}
