/*
 * Picks the view holder for each comment row: the unsynced local comment view type gets a holder
 * with a send-status icon, and every other view type goes to the parent factory, which is built
 * with the given connectivity provider.
 */
package ru.ok.view.comments.unsynced.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.discussion.Comment;
import ru.ok.view.comments.unsynced.R;
import ru.ok.view.comments.list.CommentActions;
import ru.ok.view.comments.list.CommentViewHolderFactory;
import ru.ok.view.recycler.ItemViewHolder;

public class CommentStatusAdapterFactory extends CommentViewHolderFactory {

    public CommentStatusAdapterFactory(ConnectivityProvider connectivityProvider) {
        super(connectivityProvider);
    }

    @Override
    public ItemViewHolder<Comment, CommentActions> create(int viewType, LayoutInflater inflater, ViewGroup parent, CommentActions listener) {
        if (viewType == R.id.view_type_unsynced_local_comment) {
            return CommentStatusHolder.create2(inflater, parent, listener);
        }
        // Any other view type falls through to the parent's mapping.
        return super.create(viewType, inflater, parent, listener);
    }
}
