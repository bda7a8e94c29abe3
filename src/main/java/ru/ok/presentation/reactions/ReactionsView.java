/*
 * Paged view of users keyed by directional anchors, which passes the tapped user to a registered
 * click listener.
 */
package ru.ok.presentation.reactions;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.pagination.PagedView;

public interface ReactionsView extends PagedView<UserInfo, DirectionalAnchor> {
    void setClickListener(UserClickListener listener);

    interface UserClickListener {
        void onUserClick(UserInfo user);
    }
}
