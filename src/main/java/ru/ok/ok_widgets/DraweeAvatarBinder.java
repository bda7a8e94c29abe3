package ru.ok.ok_widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import ru.ok.imageloader.ImageUtils;
import ru.ok.b.user.UserIdentity;
import ru.ok.widgets.image.AvatarShapePostprocessor;
import ru.ok.widgets.image.ImageUriKey;

/**
 * Binds avatars into a Drawee holder rather than a view, with the same shape rules as
 * SingleAvatarView.
 */
public class DraweeAvatarBinder implements AvatarTarget {
    private final AvatarUtils avatarUtils;
    private final Context context;
    private final com.facebook.drawee.view.b_2<com.facebook.drawee.f.a_2> holder;

    public DraweeAvatarBinder(Context context, AvatarUtils utils, com.facebook.drawee.view.b_2<com.facebook.drawee.f.a_2> holder) {
        this.context = context;
        this.avatarUtils = utils;
        this.holder = holder;
        // Shape 1 alters the hierarchy once here; later loads only swap the controller.
        applyHierarchy();
    }

    private void applyHierarchy() {
        if (this.avatarUtils.avatarShape == 1) {
            com.facebook.drawee.f.e builder = new com.facebook.drawee.f.e();
            builder.a(true);
            builder.a(com.facebook.drawee.f.e.a_2.BITMAP_ONLY);
            this.holder.f().a(builder);
        }
    }

    private void loadImage(Uri uri) {
        com.facebook.imagepipeline.m.c_2 request = com.facebook.imagepipeline.m.c_2.a(uri);
        if (this.avatarUtils.avatarShape == 2) {
            request.a(new AvatarShapePostprocessor());
        }
        // Reuses the holder's current controller when building the new one.
        this.holder.a(((com.facebook.drawee.a.a.d_2) ((com.facebook.drawee.a.a.d_2) ((com.facebook.drawee.a.a.d_2) com.facebook.drawee.a.a.b_2.a()
                .a(false)).b(request.o())).a(this.holder.e())).k());
    }

    @Override
    public void setUsers(List<? extends UserIdentity> users, String excludeId) {
        // Shows only the first user and ignores excludeId. A null or empty list shows the stub.
        setAvatar(users != null && users.size() > 0 ? users.get(0) : null);
    }

    public void setAvatar(UserIdentity user) {
        Uri uri;
        if (user == null) {
            uri = ImageUtils.resourceUri(this.context, this.avatarUtils.avatarStub);
        } else {
            String avatarUrl = user.getPicUrl();
            // Only a null or empty URL falls back to the placeholder; a stub path is parsed and
            // loaded as given.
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
        // A null or empty list loads the generic stub.
        loadImage(avatar == null ? ImageUtils.resourceUri(this.context, this.avatarUtils.avatarStub) : avatar.uri);
    }
}
