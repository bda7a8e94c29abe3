/*
 * Builds the "friends.getDiff" and "friends.getRequests" API requests and runs them through the
 * session client. Each request carries the parser that turns its JSON response into the object
 * that is returned, and optional parameters are attached only when they are set.
 */
package ru.ok.data.friends3;

import ru.ok.android.json.errors.ApiRequest;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.friends.FriendRequestsResponse;
import ru.ok.data.friends.FriendsDiffResponse;
import ru.ok.data.friends.FriendsSource;
import ru.ok.b.paging.ForwardAnchor;

public class FriendsApi implements FriendsSource {

    private final ApiSessionClient client;

    public FriendsApi(ApiSessionClient client) {
        this.client = client;
    }

    @Override
    public FriendsDiffResponse getFriendsDiff(long time, String friendIdHash) {
        ApiRequest.Builder builder = ApiRequest.builder("friends.getDiff");
        // A zero or negative time leaves the parameter out entirely rather than sending 0.
        if (time > 0) {
            builder.param("time", time);
        }
        if (friendIdHash != null) {
            builder.param("friend_ids_hash", friendIdHash);
        }
        ApiRequest request = builder.build(FriendsDiffParser.instance);
        // The cast relies on FriendsDiffParser producing a FriendsDiffResponse.
        return (FriendsDiffResponse) client.call(request);
    }

    @Override
    public FriendRequestsResponse getFriendRequests(ForwardAnchor source) {
        ApiRequest.Builder builder = ApiRequest.builder("friends.getRequests");
        // clear_counter is sent as false on every call.
        builder.param("clear_counter", false);
        // A null anchor sends no anchor parameter; count is sent in every case.
        if (source.anchor != null) {
            builder.param("anchor", source.anchor);
        }
        builder.param("count", source.count);
        ApiRequest request = builder.build(FriendsPageParser.instance);
        return (FriendRequestsResponse) client.call(request);
    }

}
