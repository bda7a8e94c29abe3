package ru.ok.data.friends;

import java.util.List;

import ru.ok.b.user.UserInfo;

/**
 * The friends list with the diff state it was built from: the server time of the last diff and
 * the hash of the friend ids. The next friends.getDiff call sends both back.
 */
public class FriendsData {

    /**
     * Sorted by the converter's key; FriendsRepository.mergeFriends walks it in that order.
     */
    public final List<UserInfo> friends;
    public final long timestamp;
    public final String friendIdsHash;

    public FriendsData(List<UserInfo> friends, long timestamp, String friendIdsHash) {
        this.friends = friends;
        this.timestamp = timestamp;
        this.friendIdsHash = friendIdsHash;
    }

    @Override
    public String toString() {
        return "FriendsData{" +
                "friends.size=" + (friends == null ? "null" : friends.size()) +
                ", timestamp=" + timestamp +
                ", friendIdsHash='" + friendIdsHash + '\'' +
                '}';
    }
}
