/*
 * A Fresco drawee view that loads an image from a URL string, a single Uri, a resource id or a
 * pair of low-res and full-res Uris. Every load ends in setController with a new controller built
 * over the current one. The pair and the URL string are kept in separate fields: setUri and setUrl
 * update only imageUrl, and applyUris updates only uris.
 */
package ru.ok.widgets.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import ru.ok.android.optional.function.Function;
import ru.ok.imageloader.ImageUtils;

public class ImageUrlView extends SimpleDraweeView {

    private String imageUrl;
    private Pair<Uri, Uri> uris;

    public ImageUrlView(Context context) {
        super(context);
    }

    public ImageUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageUrlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static DraweeController buildController(
        ImageRequestBuilder requestCreator, Pair<Uri, Uri> uris, DraweeController oldController
    ) {
        // One builder yields both requests. setSource changes the builder before each build, so
        // the low-res request (HIGH priority) is built first. The full-res request (MEDIUM) comes
        // second, and the caller's builder is left holding the full-res source. A null pair or a
        // null element leaves that request unset. Passing the old controller lets Fresco reuse it.
        return Fresco.newDraweeControllerBuilder()
            .setLowResImageRequest(uris == null ?
                null :
                (uris.first == null ?
                    null :
                    requestCreator.setSource(uris.first)
                        .setRequestPriority(Priority.HIGH)
                        .build()))
            .setImageRequest(uris == null ?
                null :
                (uris.second == null ?
                    null :
                    requestCreator.setSource(uris.second)
                        .setRequestPriority(Priority.MEDIUM)
                        .build()))
            .setAutoPlayAnimations(true)
            .setOldController(oldController)
            .build();
    }

    public void applyUris(ImageRequestBuilder creator, Pair<Uri, Uri> uris) {
        this.uris = uris;
        setController(buildController(creator, uris, getController()));
    }

    public void configureHierarchy() {
        RoundingParams hierarchy = new RoundingParams();
        // Rounds to a circle by processing the bitmap itself rather than drawing an overlay color.
        hierarchy.setRoundAsCircle(true);
        hierarchy.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
        getHierarchy().setRoundingParams(hierarchy);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Uri getUri() {
        // Returns null when setUrl or setUri has not supplied a URL, or was given null.
        return imageUrl == null ? null : Uri.parse(imageUrl);
    }

    public Pair<Uri, Uri> getUris() {
        return uris;
    }

    public void setImageRequest(ImageRequest request) {
        setController(Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(getController())
            .build());
    }

    @Override
    public void setImageResource(int resId) {
        // Resource images also load through Fresco, via a resource Uri, which also sets imageUrl.
        setUri(ImageUtils.resourceUri(getContext(), resId));
    }

    public void setIsAlpha(boolean enabled) {
        // The fade-in lasts 400 ms when enabled; 0 turns it off.
        getHierarchy().setFadeDuration(enabled ? 400 : 0);
    }

    public void setPlaceholderResource(int resId) {
        getHierarchy().setPlaceholderImage(resId);
    }

    @Deprecated
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        getHierarchy().setActualImageScaleType(ImageUtils.toScaleType(scaleType));
    }

    public void setUri(Uri uri) {
        imageUrl = uri != null ? uri.toString() : null;
        setImageRequest(ImageRequest.fromUri(uri));
    }

    public void setUris(Pair<Uri, Uri> uris) {
        // Uri.EMPTY is only a starting source. buildController replaces it with each Uri of the
        // pair before building.
        applyUris(ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY), uris);
    }

    public void setUrl(String url) {
        imageUrl = url;
        setImageRequest(ImageRequest.fromUri(url));
    }

    public static final Function<String, String>
        STRING_PAIR_TYPE = new Function<String, String>() {};
}
