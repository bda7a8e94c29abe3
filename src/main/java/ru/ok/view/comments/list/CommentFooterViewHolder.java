/*
 * Shows the date text and like widget under a comment: create inflates item_comment_footer, and
 * bind fills both views from a CommentFooterItem and connects the widget to the shared actions.
 */
package ru.ok.view.comments.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.discussion.Comment;
import ru.ok.comments.items.CommentFooterItem;
import ru.ok.ok_widgets.actions.LikesView;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.view.comments.R;
import ru.ok.view.recycler.ItemViewHolder;

class CommentFooterViewHolder extends ItemViewHolder<Comment, CommentActions> {

    private final TextView dateText;
    private final LikesView likeView;

    private CommentFooterViewHolder(final View v, CommentActions actions) {
        super(v);
        dateText = (TextView) v.findViewById(R.id.date);
        likeView = (LikesView) v.findViewById(R.id.like);
    }

    static CommentFooterViewHolder create(LayoutInflater inflater, ViewGroup parent, CommentActions actions) {
        View view = inflater.inflate(R.layout.item_comment_footer, parent, false);
        return new CommentFooterViewHolder(view, actions);
    }

    @Override
    public void bind(RenderItem<Comment> item, CommentActions actions, LayoutSpec layoutSpec) {
        super.bind(item, actions, layoutSpec);
        // The factory must route only CommentFooterItem instances to this view type, because any
        // other RenderItem fails this cast.
        CommentFooterItem footerItem = (CommentFooterItem) item;
        dateText.setText(footerItem.footerText);
        likeView.setLikeInfo(footerItem.info, false);
        // The listener is set again on every bind because RecyclerView reuses holders across rows,
        // so the widget reports to the actions passed for the current row.
        likeView.setLikeWidgetListener(actions.asActionListener());
    }
}
