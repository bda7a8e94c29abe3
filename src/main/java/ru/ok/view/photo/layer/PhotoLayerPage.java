/*
 * Page showing one photo in a zoomable PhotoDraweeView. Taps on the photo go to an optional outer
 * listener. Binding loads the image through PhotoLayerArgs, using the latest connection quality
 * from the connectivity provider.
 */
package ru.ok.view.photo.layer;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import ru.ok.connectivity.ConnectivityInfo;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.photo.Photo;
import ru.ok.view.p.photo.PhotoLayerArgs;
import ru.ok.view.p.photo.ResourceIds;

public class PhotoLayerPage extends PhotoPage implements OnViewTapListener {
    final Fragment fragment;

    final ConnectivityProvider dataSource;

    final PhotoDraweeView photoView;

    final OnViewTapListener tapListener;

    public PhotoLayerPage(Fragment fragment, View itemView, ConnectivityProvider dataSource, OnViewTapListener tapListener) {
        super(itemView);

        this.dataSource = dataSource;
        this.photoView = (PhotoDraweeView) itemView.findViewById(ResourceIds.Id.photo_view);
        // Zoom is allowed up to ten times the base scale.
        this.photoView.setMaximumScale(10);
        // The root view carries the drawee under a tag, so code that holds only the page's root
        // can reach the zoomable view.
        itemView.setTag(ResourceIds.Id.tag_photo_drawee_view, photoView);
        // The page takes the drawee's taps itself, so subclasses can override onViewTap and still
        // reach the outer listener through super.
        this.photoView.setOnViewTapListener(this);
        this.tapListener = tapListener;
        this.fragment = fragment;
    }

    public static PhotoLayerPage create(Fragment fragment, LayoutInflater inflater, ConnectivityProvider dataSource, ViewGroup container, OnViewTapListener tapListener) {
        View root = inflater.inflate(ResourceIds.Layout.photo_layer_page, container, false);
        return new PhotoLayerPage(fragment, root, dataSource, tapListener);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (tapListener != null) {
            tapListener.onViewTap(view, x, y);
        }
    }

    @Override
    public void bind(Photo photo) {
        ConnectivityInfo info = dataSource.getLastInfo();
        // Passes 1600 as the size argument along with the current connection quality; getLastInfo
        // must not return null, since its field is read directly.
        PhotoLayerArgs.loadPhotoInto(fragment, photo, photoView, 1600, info.connectionQuality);
    }
}
