/*
 * Receives the adapter's last comment whenever an insert reaches the end of the list.
 */
package ru.ok.view.comments.list;

import ru.ok.discussion.Comment;

public interface OnLastCommentListener {

    void showError(Comment lastComment);
}
