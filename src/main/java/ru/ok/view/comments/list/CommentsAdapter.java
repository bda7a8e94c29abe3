/*
 * Adapts a paged list of rendered comments, anchored chronologically, to a RecyclerView.
 * CommentDiffCallback decides which rows changed, and getLastComment exposes the data of the final
 * row.
 */
package ru.ok.view.comments.list;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import ru.ok.discussion.Comment;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.render.RenderItem;
import ru.ok.view.o.diff.DiffListAdapter;
import ru.ok.view.recycler.ViewHolderFactory;

public class CommentsAdapter extends DiffListAdapter<Comment, CommentActions, ChronologicalAnchor> {

    public CommentsAdapter(Context context, LifecycleOwner lifecycleOwner,
                           ViewHolderFactory<Comment, CommentActions> viewHolderFactory, CommentActions actions,
                           PageList<RenderItem<Comment>, ChronologicalAnchor> initialList,
                           DisplayMetrics2 metrics) {
        super(context, lifecycleOwner, viewHolderFactory, actions, metrics, initialList, new CommentDiffCallback());
    }

    /**
     * Returns the data of the last adapter position, or null when the adapter is empty. With 3
     * items, lastPosition is 2 and that row's data is returned; with 0 items it is -1 and null is
     * returned.
     */
    public Comment getLastComment() {
        int lastPosition = getItemCount() - 1;
        if (lastPosition < 0) return null;
        RenderItem<Comment> lastItem = getItem(lastPosition);
        return lastItem.data;
    }
}
