/*
 * Comment list fragment that installs the status-aware holder factory once the adapter is ready
 * and registers itself as the click handler. When an error is shown for an unsynced local comment,
 * the list scrolls to its last row.
 */
package ru.ok.view.resources2;

import ru.ok.discussion.Comment;
import ru.ok.b.comment.UnsyncedLocalComment;
import ru.ok.view.comments.unsynced.holder.CommentStatusAdapterFactory;
import ru.ok.view.discussion.CommentsAdapter;
import ru.ok.view.discussion.RenderedCommentsFragment;
import ru.ok.view.comments.list.OnLastCommentListener;

public abstract class CommentListAdapter extends RenderedCommentsFragment implements OnLastCommentListener {

    @Override
    public void showError(Comment comment) {
        if (comment instanceof UnsyncedLocalComment) {
            final int position = recycler.getAdapter().getItemCount() - 1;
            // Scrolls to the last adapter position rather than to the comment's own position.
            recycler.scrollToPosition(position);
        }
    }

    @Override
    protected void onAdapterReady(final CommentsAdapter adapter) {
        super.onAdapterReady(adapter);
        // The comments loader is passed to the factory as its connectivity provider.
        adapter.setViewProvider(new CommentStatusAdapterFactory(commentsLoader));
        adapter.setClickHandler(this);
    }
}
