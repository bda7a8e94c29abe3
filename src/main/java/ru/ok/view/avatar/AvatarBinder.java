/*
 * Loads an avatar into a Fresco SimpleDraweeView, choosing between remote image URLs and a
 * gender-based placeholder. The constructor reads an integer shape from a theme attribute once and
 * keeps it for every later bind. Shape 1 turns on circular rounding in the view's hierarchy. Shape
 * 2 instead circles the placeholder background drawable and adds a postprocessor to the
 * placeholder image request. Other values leave images unshaped. bind is the entry point: when
 * both URLs are empty it builds a fresh hierarchy and loads the placeholder resource, otherwise it
 * hands both URIs to DraweeUtils and applies a top-centre focus point.
 */
package ru.ok.view.avatar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import ru.ok.resource2.ResourceUtils;
import ru.ok.b.user.UserInfo;
import ru.ok.ok_widgets.DraweeUtils;
import ru.ok.imageloader.ImageUtils;
import ru.ok.view.AppResources;
import ru.ok.widgets.image.CenterCropCirclePostprocessor;
import ru.ok.widgets.image.CircleDrawable;

public class AvatarBinder {

    /**
     * A one-entry attribute array, so index 0 of the TypedArray read in the constructor is the
     * theme's defaultAvatarShape value.
     */
    private final static int[] DEFAULT_SHAPE_ATTRS = new int[] {
        AppResources.AttrRes.defaultAvatarShape
    };

    private final Fragment fragment;
    private final SimpleDraweeView avatarView;
    private final int shape;

    public AvatarBinder(final Fragment fragment, final SimpleDraweeView avatarView) {
        this.fragment = fragment;
        this.avatarView = avatarView;

        final Resources.Theme theme = avatarView.getContext().getTheme();
        final TypedArray array = theme.obtainStyledAttributes(DEFAULT_SHAPE_ATTRS);
        // Falls back to 0 when the theme does not set the attribute, which matches neither shape
        // branch, so no rounding or circling is applied.
        this.shape = array.getInteger(0, 0);
        // TypedArray is a pooled object and must be recycled once read; the value is already held
        // in shape.
        array.recycle();

        // Rounding goes onto the hierarchy the view already has; bindUser replaces that hierarchy
        // and so repeats this step.
        if (shape == 1) {
            configureHierarchy(avatarView.getHierarchy());
        }
    }

    private static boolean isEmptyUrl(final String url) {
        // A URL counts as empty when it is null, zero-length, or a path that ResourceUtils reports
        // as a stub.
        return TextUtils.isEmpty(url) || ResourceUtils.isStubPath(url);
    }

    private void bindUser(final UserInfo user) {
        final int placeHolder = getPlaceholderId(user);
        final Context context = avatarView.getContext();
        final Resources res = avatarView.getResources();
        final Drawable background = loadPlaceholder(context, AppResources.DrawableRes.profile_bg);
        // The placeholder resource is loaded as a pipeline request, so under shape 2 it gets the
        // postprocessor from createRequest, while the profile_bg drawable sits behind it as the
        // hierarchy background.
        final ImageRequest request = createRequest(UriUtil.getUriForResourceId(placeHolder)).build();
        // A new hierarchy drops any rounding set earlier, which is why the shape 1 rounding is
        // applied again right after setHierarchy.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(res)
            .setBackground(background)
            .build();
        avatarView.setHierarchy(hierarchy);
        if (shape == 1) {
            configureHierarchy(avatarView.getHierarchy());
        }
        // Passing the old controller lets Fresco reuse it rather than allocate a new one on each
        // bind.
        avatarView.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
            .setOldController(avatarView.getController()))
            .setImageRequest(request))
            .build());
    }

    /**
     * Returns 0 for a null user; subclasses may override the choice of placeholder.
     */
    protected int getPlaceholderId(final UserInfo user) {
        if (user == null) {
            return 0;
        }
        final int female = AppResources.DrawableRes.profile_placeholder_female;
        final int male = AppResources.DrawableRes.profile_placeholder_user;
        // Only gender 1 picks profile_placeholder_user. Every other value, 0 included, picks the
        // female placeholder.
        return user.gender != 1 ? female : male;
    }

    /**
     * Only a BitmapDrawable can be circled here, since its Bitmap is needed; any other drawable
     * type, or any shape other than 2, is returned as loaded.
     */
    protected Drawable loadPlaceholder(final Context context, final int placeHolderId) {
        Drawable drawable = android.support.v4.content.res.ResourcesCompat.getDrawable(context.getResources(), placeHolderId, context.getTheme());
        if (shape == 2 && drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            drawable = new CircleDrawable(bitmap, Color.TRANSPARENT, 1073741824);
        }
        return drawable;
    }

    /**
     * Returns the builder rather than a built request, so callers can set further options before
     * build; shape 2 adds CenterCropCirclePostprocessor.
     */
    protected ImageRequestBuilder createRequest(final Uri url) {
        final ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(url);
        if (shape == 2) {
            request.setPostprocessor(new CenterCropCirclePostprocessor());
        }
        return request;
    }

    /**
     * BITMAP_ONLY rounds the drawn image itself instead of painting an overlay colour over the
     * corners.
     */
    void configureHierarchy(final com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        final com.facebook.drawee.generic.RoundingParams roundingParams = new com.facebook.drawee.generic.RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setRoundingMethod(com.facebook.drawee.generic.RoundingParams.RoundingMethod.BITMAP_ONLY);
        hierarchy.setRoundingParams(roundingParams);
    }

    public void bind(final String lowResUrl, final String bigImageUrl, final UserInfo user) {
        // The placeholder path needs both URLs empty; if either has a value the image branch runs,
        // and a null URL there becomes a null Uri.
        if (isEmptyUrl(lowResUrl) && isEmptyUrl(bigImageUrl)) {
            bindUser(user);
        } else {
            final Uri smallUri = lowResUrl == null ? null : Uri.parse(lowResUrl);
            final Uri bigUri = bigImageUrl == null ? null : Uri.parse(bigImageUrl);
            DraweeUtils.bindImage(fragment, avatarView, smallUri, bigUri);
            final ImageUtils.FocusPoint focus = ImageUtils.FocusPoint.TOP_CENTER;
            ImageUtils.applyFocusPoint(avatarView, focus, 1);
        }
    }
}
