/*
 * Render item for a secondary author that stores the UserInfo and wraps the same user in a
 * UserClick handler.
 */
package ru.ok.render.stream.items;

import ru.ok.clicks.UserClick;
import ru.ok.b.user.UserInfo;
import ru.ok.render.CountedRenderItem;
import ru.ok.render.stream.StreamViewTypes;

public class SecondaryAuthorItem<TData> extends CountedRenderItem<TData> {
    public final UserInfo author;

    public SecondaryAuthorItem(TData id, UserInfo user) {
        super(StreamViewTypes.id.view_type_secondary_author, id, new UserClick(user));
        this.author = user;
    }
}
