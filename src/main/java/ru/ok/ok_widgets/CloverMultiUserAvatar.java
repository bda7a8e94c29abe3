/*
 * Shows up to four user avatars as the leaves of its CloverImageView base. setUsers turns users
 * into image keys through buildAvatars, which picks each user's picture or a type and gender
 * placeholder from AvatarUtils, and keeps the shown users in a list that is reused from call to
 * call. setAvatars passes ready keys straight through.
 */
package ru.ok.ok_widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.ok.imageloader.ImageUtils;
import ru.ok.resource2.ResourceUtils;
import ru.ok.b.user.UserIdentity;
import ru.ok.widgets.image.CloverImageView;
import ru.ok.widgets.image.ImageUriKey;

public final class CloverMultiUserAvatar extends CloverImageView implements AvatarTarget {
    private final AvatarUtils avatarUtils;
    /**
     * Holds the users shown by the last setUsers call; its size before the next call sets how many
     * slots that call fills.
     */
    private final List<UserIdentity> users;

    public CloverMultiUserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.users = new ArrayList(4);
        this.avatarUtils = new AvatarUtils(context, attrs);
    }

    // Takes up to four users other than excludeId and pads the result with stubs up to requestedCount (at most four).
    private List<ImageUriKey> buildAvatars(Collection<? extends UserIdentity> users, List<UserIdentity> renderedUsers, String excludeId, int requestedCount) {
        List<ImageUriKey> avatars = new ArrayList();
        // A null list gets a fresh local one, so the caller never sees the chosen users; setUsers
        // always passes its own field.
        if (renderedUsers == null) {
            renderedUsers = new ArrayList();
        } else {
            renderedUsers.clear();
        }
        for (UserIdentity user : users) {
            if (user != null && !TextUtils.equals(excludeId, user.getId())) {
                renderedUsers.add(user);
                if (renderedUsers.size() >= 4) {
                    break;
                }
            }
        }
        int rendererUserCount = renderedUsers.size();
        for (int i = 0; i < rendererUserCount; i++) {
            UserIdentity user2 = renderedUsers.get(i);
            Uri placeholder = ImageUtils.resourceUri(getContext(), this.avatarUtils.getPlaceholder(user2));
            String avatarUrl = user2.getPicUrl();
            // A null URL or a stub path shows the placeholder itself, and every key carries the
            // placeholder as its fallback.
            Uri avatarUri = (avatarUrl == null || ResourceUtils.isStubPath(avatarUrl)) ? placeholder : Uri.parse(avatarUrl);
            avatars.add(new ImageUriKey(avatarUri, placeholder));
        }
        int renderedCount = avatars.size();
        // Example: requestedCount 3 with 2 users rendered adds one stub; requestedCount 0, or as
        // many users as requested, adds none.
        int fillCount = Math.min(requestedCount, 4) - renderedCount;
        if (fillCount > 0) {
            Uri stubUri = ImageUtils.resourceUri(getContext(), this.avatarUtils.avatarStub);
            avatars.addAll(Collections.nCopies(fillCount, new ImageUriKey(stubUri, stubUri)));
        }
        return avatars;
    }

    @Override
    public void setUsers(List<? extends UserIdentity> users, String excludeId) {
        if (users != null && users.size() != 0) {
            // The count is read before buildAvatars clears the list, so it is the number shown
            // last time; a null or empty list leaves the current leaves as they are.
            setLeaves(buildAvatars(users, this.users, excludeId, this.users.size()));
        }
    }

    @Override
    public void setAvatars(List<ImageUriKey> avatars) {
        setLeaves(avatars);
    }
}
