/*
 * Binds images to SimpleDraweeViews with a main request and an optional low-resolution request,
 * setting request priority by whether the host fragment is active. bindImage and
 * bindImageWithRatio go straight to bindImageWithListener. bindPhoto first derives both URIs from
 * a Photo. With a base URL it builds thumbnail URLs from the target width and the network quality;
 * without one it uses the photo's listed sizes.
 */
package ru.ok.ok_widgets;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoSize;
import ru.ok.view.ViewAnimationHost;

public final class DraweeUtils {
    public static void bindImageWithRatio(Fragment hostFragment, SimpleDraweeView view, float ratio, Uri uri, Uri uri2) {
        bindImageWithListener(hostFragment, view, ratio, uri, uri2, null);
    }

    private static void bindImageWithListener(Fragment fragment, SimpleDraweeView view, float ratio,
                                              Uri uri, Uri previewUri, com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> imageListener) {
        // Activity is checked once, at bind time; later visibility changes do not alter these
        // priorities.
        boolean active = isActive(fragment);
        // A ratio of zero or less, such as the -1 from bindImage, leaves the view's current aspect
        // ratio.
        if (ratio > 0.0f) {
            view.setAspectRatio(ratio);
        }
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true));
        if (uri != null) {
            // Active hosts get MEDIUM for the main image and HIGH for the preview; inactive hosts
            // get LOW for both.
            builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).setRequestPriority(active ? com.facebook.imagepipeline.common.Priority.MEDIUM : com.facebook.imagepipeline.common.Priority.LOW).build());
        } else {
            // A null uri clears the main image request.
            builder.setUri((Uri) null);
        }
        if (previewUri != null) {
            builder.setLowResImageRequest(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(previewUri).setRequestPriority(active ? com.facebook.imagepipeline.common.Priority.HIGH : com.facebook.imagepipeline.common.Priority.LOW).build());
        }
        // Lets the new controller reuse the view's current one.
        builder.setOldController(view.getController());
        if (imageListener != null) {
            builder.setControllerListener(imageListener);
        }
        view.setController(builder.build());
    }

    public static void bindImage(Fragment fragment, SimpleDraweeView view, Uri uri, Uri previewUri) {
        bindImageWithRatio(fragment, view, -1.0f, uri, previewUri);
    }

    public static void bindPhoto(Fragment fragment, Photo photo, SimpleDraweeView view, int definitionPx, com.facebook.network.connectionclass.ConnectionQuality networkQuality, com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> imageListener) {
        Uri previewUri;
        Uri uri;
        float aspect = photo.getAspectRatio();
        if (photo.baseUrl != null) {
            // The main URL is rounded up to the smallest listed width that covers definitionPx;
            // for example 1000 becomes 1080.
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
            // Trace: GOOD gives 5, and definitionPx 1000 drops it to 4 here and passes the next
            // test; 600 is more than 500, so the loop stops at 3 and the preview is 480 wide.
            if (definitionPx < 1440 && targetSizeIndex > 0) {
                targetSizeIndex--;
            }
            if (definitionPx < 480 && targetSizeIndex > 0) {
                targetSizeIndex--;
            }
            // The loop stops at index 0, so for definitionPx below 360 the preview is 180 wide,
            // more than half. A POOR network with definitionPx under 1440 is already at index 0
            // before the loop.
            while (ImageSizes.widthSizes[targetSizeIndex] > definitionPx / 2 && targetSizeIndex > 0) {
                targetSizeIndex--;
            }
            previewUri = Uri.parse(ThumbnailUrls.getUrlForWidth(photo.baseUrl, ImageSizes.widthSizes[targetSizeIndex], false));
        } else {
            // Without a base URL, the size closest to definitionPx wide, with a height taken from
            // the aspect ratio, is the main image, and the largest listed size is the low-res
            // request. Either may be null.
            PhotoSize currentSize = photo.getClosestSize(definitionPx, (int) (((float) definitionPx) / aspect));
            PhotoSize biggestSize = photo.getLargestSize();
            uri = currentSize == null ? null : currentSize.getUri();
            previewUri = biggestSize != null ? biggestSize.getUri() : null;
        }
        // The photo's aspect ratio is applied only if it is positive.
        bindImageWithListener(fragment, view, aspect, uri, previewUri, imageListener);
    }

    /**
     * A null host is inactive. An animation host counts only while animating; any other fragment
     * must pass isVisible() and be at least RESUMED.
     */
    private static boolean isActive(Fragment hostFragment) {
        if (hostFragment != null) {
            if (hostFragment instanceof ViewAnimationHost) {
                if (((ViewAnimationHost) hostFragment).isAnimating()) {
                    return true;
                }
            } else if (hostFragment.isVisible() && hostFragment.getLifecycle().getCurrentState().isAtLeast(android.arch.lifecycle.Lifecycle.State.RESUMED)) {
                return true;
            }
        }
        return false;
    }
}
