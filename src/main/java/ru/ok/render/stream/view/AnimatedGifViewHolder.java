/*
 * Binds an AnimatedGifItem to the inflated row. bind sizes the GIF view from the list width, loads
 * the GIF only when its url differs from the last one loaded, and passes the tap to bindClick.
 * boundUrl is shared between bind and reset.
 */
package ru.ok.render.stream.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.b.photo.Photo;
import ru.ok.gif.mp4.widget.GifAsMp4ImageView;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.AnimatedGifItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * An animated GIF, played as mp4 (layout stream_item_animated_gif: GifAsMp4ImageView gif_image).
 * The view fills the width at the GIF's aspect ratio; a tap opens the photo viewer.
 */
public class AnimatedGifViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final GifAsMp4ImageView gifView;
    /**
     * The url last passed to loadGif, or null before the first bind and after reset.
     */
    private String boundUrl;

    protected AnimatedGifViewHolder(View itemView) {
        super(itemView);
        gifView = itemView.findViewById(R.id.gif_image);
    }

    public static <TData, TController extends ViewControllerHost> AnimatedGifViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent, TController controller) {
        return new AnimatedGifViewHolder<>(inflater.inflate(R.layout.stream_item_animated_gif, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        // Throws ClassCastException if any other render item type is bound here.
        AnimatedGifItem<TData> gifItem = (AnimatedGifItem<TData>) item;
        Photo info = gifItem.gifInfo;
        // Example: a 1080 px list with 24 px padding on each side gives 1032. A ratio of 2.0 makes
        // the height 516. A missing photo or a ratio of 0 or below gives a square.
        int width = layoutSpec.width - itemView.getPaddingLeft() - itemView.getPaddingRight();
        float ratio = info == null ? 0 : info.getAspectRatio();
        int height = ratio > 0 ? (int) (width / ratio) : width;
        ViewGroup.LayoutParams params = gifView.getLayoutParams();
        // setLayoutParams requests a new layout, so it is called only when the size changes.
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            gifView.setLayoutParams(params);
        }
        // A rebind of the same GIF keeps what is already playing.
        if (gifItem.url != null && !gifItem.url.equals(boundUrl)) {
            boundUrl = gifItem.url;
            // The size passed here is the one from this bind. If only the width changes later, the
            // url is unchanged and nothing reloads.
            gifView.loadGif(gifItem.url, width, height);
        }
        bindClick(gifView, controller, gifItem.countProvider, item.data, gifItem.isVisible(), true);
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing it makes the next bind after recycling load its url, even when that url matches
        // the previous one.
        boundUrl = null;
    }
}
