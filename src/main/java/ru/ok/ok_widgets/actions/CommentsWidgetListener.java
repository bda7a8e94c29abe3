/*
 * Receives comment clicks from an action widget together with its discussion.
 */
package ru.ok.ok_widgets.actions;

import ru.ok.b.discussion.Discussion;

public interface CommentsWidgetListener {
    void onCommentsClick(ActionWidget actionWidget, Discussion discussion);
}
