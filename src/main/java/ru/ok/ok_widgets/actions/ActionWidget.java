/*
 * An action widget binds data and accepts like and comments listeners.
 */
package ru.ok.ok_widgets.actions;

public interface ActionWidget extends ActionBinder, LikeWidget {
    void setCommentsWidgetListener(CommentsWidgetListener likeWidgetListener);
}
