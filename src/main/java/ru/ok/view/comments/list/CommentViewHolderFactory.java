/*
 * Maps a RecyclerView view type id to the holder that draws it. The supported types are comment
 * rows, comment footers, and shared stream holders for single photos, animated GIFs, video
 * thumbnails and autoplay video. Every holder gets the CommentActions passed in, and the photo
 * holder also gets the ConnectivityProvider. Both video holders get horizontal padding from the
 * comment attachment margins. Every holder's root view is then painted with comment_bg.
 */
package ru.ok.view.comments.list;

import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.discussion.Comment;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.render.stream.view.AnimatedGifViewHolder;
import ru.ok.render.stream.view.PhotoViewHolder;
import ru.ok.render.stream.view.VideoAutoplayViewHolder;
import ru.ok.render.stream.view.VideoThumbViewHolder;
import ru.ok.view.comments.R;
import ru.ok.view.recycler.ItemViewHolder;
import ru.ok.view.recycler.ViewHolderFactory;

public class CommentViewHolderFactory implements ViewHolderFactory<Comment, CommentActions> {

    /**
     * Read only by the single-photo branch, which passes it on to PhotoViewHolder.
     */
    protected final ConnectivityProvider config;

    public CommentViewHolderFactory(ConnectivityProvider config) {
        this.config = config;
    }

    @Override
    public ItemViewHolder<Comment, CommentActions> create(int viewType, LayoutInflater inflater,
                                                          ViewGroup parent, CommentActions actions) {
        // Stays null when no branch matches, and the check after the chain turns that into an
        // exception.
        ItemViewHolder viewHolder = null;
        if (viewType == R.id.view_type_comment) {
            viewHolder = CommentViewHolder.create(inflater, parent, actions);
        } else if (viewType == R.id.view_type_comment_footer) {
            viewHolder = CommentFooterViewHolder.create(inflater, parent, actions);
        } else if (viewType == R.id.view_type_single_photo) {
            viewHolder = PhotoViewHolder.create(inflater, parent, actions, config);
        } else if (viewType == R.id.view_type_animated_gif) {
            viewHolder = AnimatedGifViewHolder.create(inflater, parent, actions);
        } else if (viewType == R.id.view_type_video_thumb) {
            viewHolder = VideoThumbViewHolder.create(inflater, parent, actions);
            Resources res = parent.getResources();
            int leftPadding = res.getDimensionPixelSize(R.dimen.comment_attachment_left_margin);
            int rightPadding = res.getDimensionPixelSize(R.dimen.comment_attachment_right_margin);
            // Only the left and right padding change. The current top and bottom padding are read
            // back and passed through, so the vertical spacing from the inflated layout is kept.
            viewHolder.itemView.setPadding(leftPadding, viewHolder.itemView.getPaddingTop(), rightPadding,
                    viewHolder.itemView.getPaddingBottom());
        } else if (viewType == R.id.view_type_video_autoplay) {
            viewHolder = VideoAutoplayViewHolder.create(inflater, parent, actions);
            Resources res = parent.getResources();
            int leftPadding = res.getDimensionPixelSize(R.dimen.comment_attachment_left_margin);
            int rightPadding = res.getDimensionPixelSize(R.dimen.comment_attachment_right_margin);
            viewHolder.itemView.setPadding(leftPadding, viewHolder.itemView.getPaddingTop(), rightPadding,
                    viewHolder.itemView.getPaddingBottom());
        }
        if (viewHolder == null) {
            // The id is printed in hex to match how Android resource ids are written; for example,
            // an unknown type 2131230900 appears as 0x7f0800b4.
            throw new IllegalArgumentException("Unsupported view type: 0x" + Integer.toHexString(viewType));
        }
        // Applied after the type chain, so every supported holder gets the same background,
        // including the shared stream holders. Passing the theme lets ResourcesCompat resolve
        // theme-dependent colors.
        int backgroundColor = ResourcesCompat.getColor(parent.getResources(), R.color.comment_bg,
                parent.getContext().getTheme());
        viewHolder.itemView.setBackgroundColor(backgroundColor);
        return viewHolder;
    }
}
