/*
 * Loads one avatar into a Fresco DraweeHolder instead of a view, with shape and placeholder
 * settings from a shared AvatarUtils. The constructor applies circle rounding once. Each setUsers,
 * setAvatar or setAvatars call resolves a single URI, and loadImage swaps in a new controller for
 * it.
 */
package ru.ok.ok_widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import ru.ok.imageloader.ImageUtils;
import ru.ok.b.user.UserIdentity;
import ru.ok.widgets.image.AvatarShapePostprocessor;
import ru.ok.widgets.image.ImageUriKey;

public class DraweeAvatarBinder implements AvatarTarget {
    private final AvatarUtils avatarUtils;
    private final Context context;
    /**
     * The holder's hierarchy must already exist at construction, because applyHierarchy reads it
     * then.
     */
    private final DraweeHolder<GenericDraweeHierarchy> holder;

    public DraweeAvatarBinder(Context context, AvatarUtils utils, DraweeHolder<GenericDraweeHierarchy> holder) {
        this.context = context;
        this.avatarUtils = utils;
        this.holder = holder;
        applyHierarchy();
    }

    private void applyHierarchy() {
        // Shape 1 rounds the decoded bitmap to a circle; shape 2 is handled per request in
        // loadImage, and any other shape draws the image unchanged.
        if (this.avatarUtils.avatarShape == 1) {
            RoundingParams builder = new RoundingParams();
            builder.setRoundAsCircle(true);
            builder.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
            this.holder.getHierarchy().setRoundingParams(builder);
        }
    }

    private void loadImage(Uri uri) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        if (this.avatarUtils.avatarShape == 2) {
            request.setPostprocessor(new AvatarShapePostprocessor());
        }
        // Passing the old controller lets Fresco reuse it, and animated images are not started.
        // The casts are needed because the chained setters return the generic builder type.
        this.holder.setController(((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)).setImageRequest(request.build())).setOldController(this.holder.getController())).build());
    }

    @Override
    public void setUsers(List<? extends UserIdentity> users, String excludeId) {
        // Only the first user is shown and excludeId is ignored; a null or empty list shows the
        // stub.
        setAvatar(users != null && users.size() > 0 ? users.get(0) : null);
    }

    public void setAvatar(UserIdentity user) {
        Uri uri;
        if (user == null) {
            uri = ImageUtils.resourceUri(this.context, this.avatarUtils.avatarStub);
        } else {
            String avatarUrl = user.getPicUrl();
            // A null or empty URL picks the placeholder by type and gender; for example a type 7
            // user with gender 2 gets the female one.
            if (TextUtils.isEmpty(avatarUrl)) {
                uri = ImageUtils.resourceUri(this.context, this.avatarUtils.getPlaceholder(user));
            } else {
                uri = Uri.parse(avatarUrl);
            }
        }
        loadImage(uri);
    }

    @Override
    public void setAvatars(List<ImageUriKey> avatars) {
        ImageUriKey avatar = (avatars == null || avatars.size() <= 0) ? null : avatars.get(0);
        // Only the first key's uri is loaded, and its placeholder is not used.
        loadImage(avatar == null ? ImageUtils.resourceUri(this.context, this.avatarUtils.avatarStub) : avatar.uri);
    }
}
