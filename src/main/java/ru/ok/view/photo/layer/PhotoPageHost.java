/*
 * Contract for the screen that hosts photo pages: it owns one shared overlay visibility flag and
 * the listeners told when it changes.
 */
package ru.ok.view.photo.layer;

public interface PhotoPageHost {
    void setOverlayVisible(boolean visible);

    boolean isOverlayShown();

    void addVisibilityListener(VisibilityListener listener);

    void removeVisibilityListener(VisibilityListener listener);

    interface VisibilityListener {
        void setVisible(boolean visible);
    }
}
