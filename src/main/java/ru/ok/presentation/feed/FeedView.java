/*
 * Display contract for a feed: group info when showing an error, user info per item.
 */
package ru.ok.presentation.feed;

import ru.ok.group.info.GroupInfo;
import ru.ok.b.user.UserInfo;

public interface FeedView {
    void showFeedError(GroupInfo groupInfo);

    void showFeedItem(UserInfo userInfo);
}
