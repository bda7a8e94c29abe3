/*
 * Carries one page of friend requests, holding the users and an anchor string; getItemsFor in
 * FriendsRepository treats a null anchor as meaning there is no further page.
 */
package ru.ok.data.friends;

import java.util.List;

import ru.ok.b.user.UserInfo;

public class FriendRequestsResponse {

    public final List<UserInfo> users;

    public final String anchor;

    public FriendRequestsResponse(List<UserInfo> users, String anchor) {
        this.users = users;
        this.anchor = anchor;
    }

    @Override
    public String toString() {
        return "FriendshipRequestsResponse{" +
            "users=" + users +
            ", anchor='" + anchor + '\'' +
            '}';
    }
}
