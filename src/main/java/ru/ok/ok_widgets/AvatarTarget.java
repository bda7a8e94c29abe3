/*
 * Lets callers give a widget either ready image keys or users whose avatars it should show.
 */
package ru.ok.ok_widgets;

import java.util.List;

import ru.ok.b.user.UserIdentity;
import ru.ok.widgets.image.ImageUriKey;

public interface AvatarTarget {
    void setAvatars(List<ImageUriKey> list);

    void setUsers(List<? extends UserIdentity> list, String str);
}
