/*
 * Static helpers for photo-layer fragments. They store ImageOptions in an arguments Bundle under
 * the "args" key, read them back from a fragment, and load a photo into a zoomable view.
 */
package ru.ok.view.p.photo;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.relex.photodraweeview.PhotoDraweeView;

import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.ok_widgets.DraweeUtils;

public final class PhotoLayerArgs {

    static final Bundle createArgs(ImageOptions options) {
        Bundle b = new Bundle();
        b.putParcelable("args", options);

        return b;
    }

    static ImageOptions getArgs(Fragment fragment) {
        Bundle arguments = fragment.getArguments();

        // Yields null when the fragment has no arguments bundle or holds no value under "args".
        return arguments == null ? null : (ImageOptions) arguments.getParcelable("args");
    }

    public static void loadPhotoInto(Fragment fragment, Photo data, PhotoDraweeView view, int loadingRes, com.facebook.network.connectionclass.ConnectionQuality forceBusterStrategy) {
        // The listener reacts only to the final image, and a null ImageInfo leaves the view size
        // unchanged.
        DraweeUtils.bindPhoto(fragment, data, view, loadingRes, forceBusterStrategy, new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                // Sizes the view to the loaded image
                if (imageInfo != null) {
                    view.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });
    }
}
