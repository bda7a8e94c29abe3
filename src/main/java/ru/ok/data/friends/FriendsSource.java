/*
 * Declares the two remote calls the friends code makes: fetching a friend-list diff and fetching a
 * page of friend requests.
 */
package ru.ok.data.friends;

import ru.ok.b.paging.ForwardAnchor;

public interface FriendsSource {
    FriendsDiffResponse getFriendsDiff(long timestamp, String friendIdsHash);

    FriendRequestsResponse getFriendRequests(ForwardAnchor anchor);
}
