/*
 * A widget that reports like clicks to a settable listener.
 */
package ru.ok.ok_widgets.actions;

public interface LikeWidget {
    void setLikeWidgetListener(LikeWidgetListener likeWidgetListener);
}
