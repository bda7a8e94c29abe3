/*
 * Shows one user's avatar in a SimpleDraweeView, with placeholder, stub and shape read from the
 * view's XML attributes through AvatarUtils. setAvatar turns a user into a URI and setAvatars
 * takes a ready image key. Both load through loadImages, which builds a fresh Fresco controller on
 * each call.
 */
package ru.ok.ok_widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import ru.ok.imageloader.ImageUtils;
import ru.ok.resource2.ResourceUtils;
import ru.ok.b.user.UserIdentity;
import ru.ok.util.PluralUtils;
import ru.ok.widgets.image.AvatarShapePostprocessor;
import ru.ok.widgets.image.ImageUriKey;

public class SingleAvatarView extends SimpleDraweeView implements AvatarTarget {
    private final AvatarUtils avatarUtils;

    public SingleAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * avatarUtils must be built before applyHierarchy, which reads avatarShape from it.
     */
    public SingleAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.avatarUtils = new AvatarUtils(context, attrs);
        applyHierarchy();
    }

    @TargetApi(21)
    public SingleAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.avatarUtils = new AvatarUtils(context, attrs);
        applyHierarchy();
    }

    /**
     * Shape 2 reshapes the decoded image with a postprocessor; the old controller is handed over
     * for reuse and animations are not started.
     */
    private void loadImages(Uri uri, Uri fullSizeUri) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        if (this.avatarUtils.avatarShape == 2) {
            request.setPostprocessor(new AvatarShapePostprocessor());
        }
        setController(((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)).setImageRequest(request.build())).setOldController(getController())).build());
    }

    private void applyHierarchy() {
        // Circle rounding is set on the hierarchy only here, at construction, so it applies to
        // every image loaded later.
        if (this.avatarUtils.avatarShape == 1) {
            RoundingParams builder = new RoundingParams();
            builder.setRoundAsCircle(true);
            builder.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
            getHierarchy().setRoundingParams(builder);
        }
    }

    @Override
    public void setUsers(List<? extends UserIdentity> users, String excludeId) {
        // Only the first user is used and excludeId is ignored; a null or empty list shows the
        // stub.
        setAvatar(users != null && users.size() > 0 ? users.get(0) : null);
    }

    /**
     * Returns the settings parsed from this view's attributes.
     */
    public AvatarUtils getAvatarUtils() {
        return this.avatarUtils;
    }

    public void setAvatar(UserIdentity user) {
        Uri fullSizeUri = null;
        Uri uri;
        if (user == null) {
            uri = ImageUtils.resourceUri(getContext(), this.avatarUtils.avatarStub);
        } else {
            String avatarUrl = user.getPicUrl();
            // Empty URLs and stub paths both fall back to the placeholder chosen by type and
            // gender, so a stub path is never loaded as a remote image.
            if (TextUtils.isEmpty(avatarUrl) || ResourceUtils.isStubPath(avatarUrl)) {
                uri = ImageUtils.resourceUri(getContext(), this.avatarUtils.getPlaceholder(user));
            } else {
                uri = Uri.parse(avatarUrl);
                String fullSizeUrl = user.getBigPicUrl();
                if (!(PluralUtils.isEmptyString(fullSizeUrl) || ResourceUtils.isStubPath(fullSizeUrl))) {
                    fullSizeUri = Uri.parse(fullSizeUrl);
                }
            }
        }
        loadImages(uri, fullSizeUri);
    }

    @Override
    public void setAvatars(List<ImageUriKey> avatars) {
        ImageUriKey avatar = (avatars == null || avatars.size() <= 0) ? null : avatars.get(0);
        // Only the first key's uri is loaded; a null or empty list shows the stub.
        loadImages(avatar == null ? ImageUtils.resourceUri(getContext(), this.avatarUtils.avatarStub) : avatar.uri, null);
    }
}
