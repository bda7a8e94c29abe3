/*
 * Photo page that plays a photo's GIF in a GIF-as-MP4 view. It reloads only when the GIF URL
 * differs from the one already embedded, and it releases the view when the page is hidden.
 */
package ru.ok.view.photo.layer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.relex.photodraweeview.OnViewTapListener;

import ru.ok.gif.mp4.widget.AspectRatioGifAsMp4ImageView;
import ru.ok.b.photo.Photo;
import ru.ok.view.p.photo.ResourceIds;

public class GifPage extends PhotoPage implements OnViewTapListener {

    final AspectRatioGifAsMp4ImageView gifView;
    final OnViewTapListener listener;

    GifPage(View itemView, OnViewTapListener tapListener) {
        super(itemView);

        this.gifView = (AspectRatioGifAsMp4ImageView) itemView.findViewById(ResourceIds.Id.gif_image);
        this.listener = tapListener;
        if (tapListener != null) {
            // A plain click stands in for a tap at coordinates 0,0; without a tap listener the
            // view gets no click handler at all.
            gifView.setOnClickListener(v -> onViewTap(v, 0, 0));
        }
    }

    public static GifPage create(LayoutInflater inflater, ViewGroup container, OnViewTapListener tapListener) {
        View root = inflater.inflate(ResourceIds.Layout.photo_layer_gif_page, container, false);
        return new GifPage(root, tapListener);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (listener != null) {
            listener.onViewTap(view, x, y);
        }
    }


    @Override
    public void bind(Photo photo) {
        // Binding the URL that is already embedded does nothing.
        if (!TextUtils.equals(photo.getGifUrl(), gifView.getEmbeddedAnimationUri())) {
            gifView.setProgressVisible(true);
            final int width = photo.getWidth();
            final int height = photo.getHeight();
            // The ratio is set only for a positive height, so there is no infinite or NaN ratio;
            // for example, 640x480 gives 1.333.
            if (height > 0) {
                gifView.setWidthHeightRatio(width / (float) height);
            }
            gifView.loadGif(photo.getGifUrl(), width, height);
            gifView.setPreviewBaseUrl(photo.baseUrl);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        gifView.release();
    }
}
