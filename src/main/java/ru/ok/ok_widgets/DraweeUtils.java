package ru.ok.ok_widgets;

import android.net.Uri;
import android.support.v4.a.i;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoSize;
import ru.ok.view.ViewAnimationHost;

public final class DraweeUtils {
    public static void bindImageWithRatio(i hostFragment, SimpleDraweeView view, float ratio, Uri uri, Uri uri2) {
        bindImageWithListener(hostFragment, view, ratio, uri, uri2, null);
    }

    private static void bindImageWithListener(i fragment, SimpleDraweeView view, float ratio,
                                              Uri uri, Uri previewUri, com.facebook.drawee.c.d_2<com.facebook.imagepipeline.i.e> imageListener) {
        boolean active = isActive(fragment);
        // ratio <= 0, as bindImage passes -1, keeps the view's current ratio.
        if (ratio > 0.0f) {
            view.setAspectRatio(ratio);
        }
        com.facebook.drawee.a.a.d_2 builder = ((com.facebook.drawee.a.a.d_2) com.facebook.drawee.a.a.b_2.a().a(true));
        if (uri != null) {
            // Requests get MEDIUM priority only while the host is active, and LOW otherwise.
            builder.b(com.facebook.imagepipeline.m.c_2.a(uri).a(active ? com.facebook.imagepipeline.d.d_2.MEDIUM : com.facebook.imagepipeline.d.d_2.LOW).o());
        } else {
            // A null uri clears the main image rather than keeping the previous one.
            builder.a((Uri) null);
        }
        if (previewUri != null) {
            // The preview gets HIGH priority when the host is active.
            builder.c(com.facebook.imagepipeline.m.c_2.a(previewUri).a(active ? com.facebook.imagepipeline.d.d_2.HIGH : com.facebook.imagepipeline.d.d_2.LOW).o());
        }
        // The builder reuses the view's existing controller.
        builder.a(view.getController());
        if (imageListener != null) {
            builder.a(imageListener);
        }
        view.setController(builder.k());
    }

    public static void bindImage(i fragment, SimpleDraweeView view, Uri uri, Uri previewUri) {
        bindImageWithRatio(fragment, view, -1.0f, uri, previewUri);
    }

    public static void bindPhoto(i fragment, Photo photo, SimpleDraweeView view, int definitionPx, com.facebook.g.a.c_2 networkQuality, com.facebook.drawee.c.d_2<com.facebook.imagepipeline.i.e> imageListener) {
        Uri previewUri;
        Uri uri;
        float aspect = photo.getAspectRatio();
        if (photo.baseUrl != null) {
            uri = Uri.parse(ThumbnailUrls.getUrlForWidth(photo.baseUrl, definitionPx, false));
            // The preview width depends on network quality and is kept at most half of the requested width.
            int targetSizeIndex;
            switch (networkQuality) {
                case EXCELLENT:
                    targetSizeIndex = 9;
                    break;
                case GOOD:
                    targetSizeIndex = 5;
                    break;
                case POOR:
                    targetSizeIndex = 1;
                    break;
                default:
                    targetSizeIndex = 3;
                    break;
            }
            // For example, GOOD (5) at 600 px drops to 4 here and is unchanged at the next step.
            // The loop then walks 600 > 300, 480 > 300 and 320 > 300 down to index 1, giving a 240
            // preview.
            if (definitionPx < 1440 && targetSizeIndex > 0) {
                targetSizeIndex--;
            }
            if (definitionPx < 480 && targetSizeIndex > 0) {
                targetSizeIndex--;
            }
            // Index 0 (180) is used even when it exceeds half of definitionPx.
            while (ImageSizes.widthSizes[targetSizeIndex] > definitionPx / 2 && targetSizeIndex > 0) {
                targetSizeIndex--;
            }
            previewUri = Uri.parse(ThumbnailUrls.getUrlForWidth(photo.baseUrl, ImageSizes.widthSizes[targetSizeIndex], false));
        } else {
            // The target height is derived from the width, e.g. 600 px at aspect 1.5 gives 400.
            PhotoSize currentSize = photo.getClosestSize(definitionPx, (int) (((float) definitionPx) / aspect));
            PhotoSize biggestSize = photo.getLargestSize();
            uri = currentSize == null ? null : currentSize.getUri();
            previewUri = biggestSize != null ? biggestSize.getUri() : null;
        }
        bindImageWithListener(fragment, view, aspect, uri, previewUri, imageListener);
    }

    /**
     * A null host is inactive. An animation host counts only while animating; any other fragment
     * must pass z() and be at least RESUMED.
     */
    private static boolean isActive(i hostFragment) {
        if (hostFragment != null) {
            if (hostFragment instanceof ViewAnimationHost) {
                if (((ViewAnimationHost) hostFragment).isAnimating()) {
                    return true;
                }
            } else if (hostFragment.z() && hostFragment.I_().a().a(android.arch.lifecycle.e.b_2.RESUMED)) {
                return true;
            }
        }
        return false;
    }
}
