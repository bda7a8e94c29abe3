/*
 * Carries the answer of FriendsSource.getFriendsDiff: friend entries, online infos, the list of
 * friend ids, a timestamp and a hash of the ids, which FriendsLoader and FriendsRepository read.
 */
package ru.ok.data.friends;

import java.util.ArrayList;
import java.util.List;

import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserOnlineInfo;

public class FriendsDiffResponse {

    public final ArrayList<UserInfo> friends;
    public final List<UserOnlineInfo> onlineInfos;
    /**
     * When not null, mergeFriends treats this as the full set of current ids and drops every
     * cached friend whose uid is absent from it.
     */
    public final List<String> friendIds;
    public final long timestamp;
    /**
     * A null hash makes syncFriends post an error, and makes FriendsLoader put a random UUID in
     * its place.
     */
    public final String friendIdsHash;

    public FriendsDiffResponse(ArrayList<UserInfo> friends, List<UserOnlineInfo> onlineInfos, List<String> friendIds, long timestamp, String friendIdsHash) {
        this.friends = friends;
        this.friendIds = friendIds;
        this.onlineInfos = onlineInfos;
        this.timestamp = timestamp;
        this.friendIdsHash = friendIdsHash;
    }

    /**
     * Prints list sizes, not contents; a null list prints as null instead of throwing.
     */
    @Override
    public String toString() {
        return "FriendsDiffResponse{" +
                "friends.size=" + (friends == null ? "null" : friends.size()) +
                ", onlineInfos.size=" + (onlineInfos == null ? "null" : onlineInfos.size()) +
                ", friendIds.size=" + (friendIds == null ? "null" : friendIds.size()) +
                ", timestamp=" + timestamp +
                ", friendIdsHash='" + friendIdsHash + '\'' +
                '}';
    }

}
