/*
 * GIF page variant with the shared like-and-comments overlay on top. Show and hide register and
 * unregister the overlay with the host's visibility listeners, binding updates both the GIF and
 * the overlay, and a tap reaches the overlay only when it came from the GIF view.
 */
package ru.ok.view.photo.layer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.relex.photodraweeview.OnViewTapListener;

import ru.ok.b.photo.Photo;
import ru.ok.view.p.photo.PhotoActionListener;
import ru.ok.view.p.photo.ResourceIds;

public class GifOverlayPage extends GifPage {

    final OverlayController overlay;

    GifOverlayPage(View itemView, PhotoActionListener listener, OnViewTapListener tapListener, PhotoPageHost host) {
        super(itemView, tapListener);
        this.overlay = new OverlayController(itemView, listener, host);
    }

    public static GifOverlayPage create(LayoutInflater inflater, ViewGroup container, PhotoActionListener listener, OnViewTapListener tapListener, PhotoPageHost host) {
        View root = inflater.inflate(ResourceIds.Layout.photo_layer_gif_overlay_page, container, false);
        return new GifOverlayPage(root, listener, tapListener, host);
    }

    @Override
    public void onShow() {
        super.onShow();
        overlay.register();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        super.onViewTap(view, x, y);
        // The base class has already passed the tap to the outer listener; only taps on the GIF
        // view toggle the overlay.
        if (view == gifView) {
            overlay.onViewTap(view, x, y);
        }
    }

    @Override
    public void bind(Photo photo) {
        super.bind(photo);
        overlay.bind(photo);
    }

    @Override
    public void onHide() {
        super.onHide();
        overlay.unregister();
    }
}
