/*
 * Renders a comment row with an icon showing the local send state of the comment. The parent binds
 * the common row content first. The item is then read as a local comment item, and its count and
 * its owner's error code choose one of three icon states.
 */
package ru.ok.view.comments.unsynced.holder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.ok.discussion.Comment;
import ru.ok.feed.localcomment.LocalCommentItem;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.util.ViewUtils;
import ru.ok.view.comments.unsynced.R;
import ru.ok.view.comments.list.CommentActions;
import ru.ok.view.comments.list.CommentViewHolder;

public class CommentStatusHolder extends CommentViewHolder {

    private final ImageView statusIcon;

    protected CommentStatusHolder(View view) {
        super(view);
        // The icon id comes from the discussion module's resources, not from this module's R.
        statusIcon = (ImageView) view.findViewById(ru.ok.view.discussion.R.id.icon_sync_state);
    }

    /**
     * Inflates the comment row layout without attaching it, so the list can attach the row when it
     * uses the holder.
     */
    static CommentStatusHolder create2(LayoutInflater inflater, ViewGroup parent, CommentActions actions) {
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        return new CommentStatusHolder(view);
    }

    @Override
    public void bind(RenderItem<Comment> item, CommentActions clickListener, final LayoutSpec layoutSpec) {
        super.bind(item, clickListener, layoutSpec);

        // Any item that is not a LocalCommentItem throws ClassCastException here, so this holder
        // suits only rows of the unsynced local view type.
        LocalCommentItem localCommentItem = (LocalCommentItem) item;
        // Sending (or retrying a failed comment) shows the animated send icon, failure the error icon
        if (localCommentItem.localCommentCount == 1
                || localCommentItem.localCommentCount == 3
                        && localCommentItem.localCommentOwner != null &&
                        localCommentItem.localCommentOwner.errorCode == 5) {

            statusIcon.setBackgroundResource(R.drawable.ic_msg_send);
            final Drawable background = statusIcon.getBackground();
            // The animation starts only when the drawable resource is an AnimationDrawable; any
            // other drawable is shown as it is.
            if (background instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) background;
                animation.start();
            }
            ViewUtils.setVisibilitySafe(statusIcon, View.VISIBLE);
        } else if (localCommentItem.localCommentCount == 3) {
            statusIcon.setBackgroundResource(R.drawable.ic_msg_error);
            ViewUtils.setVisibilitySafe(statusIcon, View.VISIBLE);
        } else {
            // Every other count hides the icon with GONE, so a recycled row does not keep the icon
            // from an earlier binding.
            ViewUtils.setVisibilitySafe(statusIcon, View.GONE);
        }
    }
}
