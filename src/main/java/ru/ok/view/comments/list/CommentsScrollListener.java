/*
 * Forwards insert events to the adapter and, when an insert reaches the end of the list, passes
 * the adapter's last comment to the listener.
 */
package ru.ok.view.comments.list;

import ru.ok.discussion.Comment;
import ru.ok.view.paged.AdapterListUpdateCallback;

public class CommentsScrollListener extends AdapterListUpdateCallback<CommentsAdapter> {

    private final OnLastCommentListener listener;

    public CommentsScrollListener(CommentsAdapter adapter, OnLastCommentListener listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onInserted(int position, int count) {
        super.onInserted(position, count);
        // items were inserted at the end of the list
        if (position + count >= adapter.getItemCount()) {
            Comment lastComment = adapter.getLastComment();
            if (lastComment != null) {
                listener.showError(lastComment);
            }
        }
    }
}
