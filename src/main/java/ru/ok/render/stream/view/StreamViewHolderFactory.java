/*
 * Maps an integer view type to a newly inflated holder by comparing it against the StreamViewTypes
 * ids in a fixed chain and returning at the first match. Several types share one holder class and
 * differ only in layout: both dividers and "show more" use the plain ItemViewHolder, and the four
 * header kinds use FeedHeaderViewHolder. The controller given to create is passed on only to the
 * photo, video thumbnail, autoplay and GIF holders, and the connectivity provider only to the
 * photo holder.
 */
package ru.ok.render.stream.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.render.stream.R;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.view.recycler.ItemViewHolder;
import ru.ok.view.recycler.ViewHolderFactory;

/**
 * Creates the holder of each stream render item kind from its view type (StreamViewTypes): texts,
 * dividers, headers, footers, links, music tracks, second authors, "show more", single photos, two
 * photo collages, video thumbnails, autoplay videos and animated GIFs. Any other view type is
 * rejected.
 */
public class StreamViewHolderFactory<TData, TController extends StreamItemView> implements ViewHolderFactory<TData, TController> {
    protected final DisplayMetrics2 displayMetrics;
    /**
     * Protected so a subclass overriding create can hand them to holders of its own; in the chain
     * below, connectivity reaches PhotoViewHolder only.
     */
    protected final ConnectivityProvider connectivity;

    /**
     * connectivity decides whether photos load in full (see PhotoViewHolder).
     */
    public StreamViewHolderFactory(DisplayMetrics2 displayMetrics, ConnectivityProvider connectivity) {
        this.displayMetrics = displayMetrics;
        this.connectivity = connectivity;
    }

    /**
     * An unmatched view type falls through every branch to the exception, so a subclass adding
     * types must handle them before calling super.create. The message prints the type in hex: 255
     * gives "Unsupported view type: 0xff", and a negative value prints as eight hex digits.
     */
    @Override
    public ItemViewHolder<TData, TController> create(int viewType, LayoutInflater inflater, ViewGroup parent, TController controller) {
        if (viewType == StreamViewTypes.id.view_type_text) {
            return TextViewHolder.create(inflater, parent);
        } else if (viewType == StreamViewTypes.id.view_type_divider) {
            // Dividers need no binding logic, so the generic holder is enough; the inflated layout
            // is the only difference between the two.
            return ItemViewHolder.create(inflater, parent, R.layout.stream_item_divider);
        } else if (viewType == StreamViewTypes.id.view_type_card_divider) {
            return ItemViewHolder.create(inflater, parent, R.layout.stream_item_card_divider);
        } else if (viewType == StreamViewTypes.id.view_type_feed_header) {
            return FeedHeaderViewHolder.create(inflater, R.layout.stream_item_header, parent);
        } else if (viewType == StreamViewTypes.id.view_type_klass_header) {
            return FeedHeaderViewHolder.create(inflater, R.layout.stream_item_klass_header, parent);
        } else if (viewType == StreamViewTypes.id.view_type_klass_author_header) {
            return FeedHeaderViewHolder.create(inflater, R.layout.stream_item_klass_author_header, parent);
        } else if (viewType == StreamViewTypes.id.view_type_reshare_author_mark) {
            return FeedHeaderViewHolder.create(inflater, R.layout.stream_item_reshare_author_mark, parent);
        } else if (viewType == StreamViewTypes.id.view_type_footer) {
            return FooterViewHolder.create(inflater, parent);
        } else if (viewType == StreamViewTypes.id.view_type_link) {
            return LinkViewHolder.create(inflater, parent);
        } else if (viewType == StreamViewTypes.id.view_type_music_track) {
            return MusicTrackViewHolder.create(inflater, parent);
        } else if (viewType == StreamViewTypes.id.view_type_secondary_author) {
            return SecondaryAuthorViewHolder.create(inflater, parent);
        } else if (viewType == StreamViewTypes.id.view_type_show_more) {
            return ItemViewHolder.create(inflater, parent, R.layout.stream_item_show_more);
        } else if (viewType == StreamViewTypes.id.view_type_single_photo) {
            return PhotoViewHolder.create(inflater, parent, controller, connectivity);
        } else if (viewType == StreamViewTypes.id.view_type_two_photos_collage) {
            return TwoPhotosCollageViewHolder.create(inflater, parent);
        } else if (viewType == StreamViewTypes.id.view_type_video_thumb) {
            // These three holders receive the controller at creation as well, unlike the others,
            // which see it only in bind.
            return VideoThumbViewHolder.create(inflater, parent, controller);
        } else if (viewType == StreamViewTypes.id.view_type_video_autoplay) {
            return VideoAutoplayViewHolder.create(inflater, parent, controller);
        } else if (viewType == StreamViewTypes.id.view_type_animated_gif) {
            return AnimatedGifViewHolder.create(inflater, parent, controller);
        }
        // The view type is a resource id, so it reads best in hex.
        throw new IllegalArgumentException("Unsupported view type: 0x" + Integer.toHexString(viewType));
    }
}
