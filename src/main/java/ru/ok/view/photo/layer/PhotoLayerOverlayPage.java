/*
 * Zoomable photo page with the like-and-comments overlay on top. It extends the plain photo layer
 * page and hooks an OverlayController into show, hide, bind and tap. The overlay receives host
 * visibility changes only between onShow and onHide. A tap toggles it only when it landed on the
 * photo view, after the base class has passed the tap to the outer listener.
 */
package ru.ok.view.photo.layer;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.relex.photodraweeview.OnViewTapListener;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.photo.Photo;
import ru.ok.view.p.photo.PhotoActionListener;
import ru.ok.view.p.photo.ResourceIds;

public class PhotoLayerOverlayPage extends PhotoLayerPage {

    final OverlayController overlay;

    public PhotoLayerOverlayPage(Fragment fragment, View view, ConnectivityProvider dataSource, PhotoActionListener listener, OnViewTapListener tapListener, PhotoPageHost host) {
        super(fragment, view, dataSource, tapListener);
        this.overlay = new OverlayController(view, listener, host);
    }

    public static PhotoLayerOverlayPage create(Fragment fragment, LayoutInflater inflater, ConnectivityProvider dataSource, ViewGroup container, PhotoActionListener listener, OnViewTapListener tapListener, PhotoPageHost host) {
        View view = inflater.inflate(ResourceIds.Layout.photo_layer_overlay_page, container, false);
        return new PhotoLayerOverlayPage(fragment, view, dataSource, listener, tapListener, host);
    }

    @Override
    public void onShow() {
        super.onShow();

        overlay.register();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        super.onViewTap(view, x, y);
        // Taps reported for any other view go only to the outer listener.
        if (view == photoView) {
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
        // Removing the listener stops host visibility changes from reaching this page once it is
        // hidden.
        super.onHide();
        overlay.unregister();
    }
}
