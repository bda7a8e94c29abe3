/*
 * Reads and changes feed subscriptions to users and groups through the session client. A read of a
 * user or a group goes out as one batch, with the profile request as primary and the subscription
 * request as secondary. The profile must come back as exactly one item, while the secondary result
 * may be missing. Changes go out as single stream.subscribe or stream.unsubscribe calls that
 * return the server's success flag.
 */
package ru.ok.data.relations;

import java.util.ArrayList;

import ru.ok.android.batch.BatchRequest;
import ru.ok.android.batch.BatchResult;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.stream.StreamReadException;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.group.GroupRequests;
import ru.ok.data.parsers.common.BooleanParser;
import ru.ok.data.parsers.user.UserRequests;
import ru.ok.data.user.Flags;
import ru.ok.data.user.Holder;
import ru.ok.data.user.UserDataSource;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.user.UserInfo;

public class SubscriptionRepository implements UserDataSource {

    private final ApiSessionClient api;

    public SubscriptionRepository(final ApiSessionClient api) {
        this.api = api;
    }

    /**
     * Adds only the ids that are non-null, so a call with just one of fid and gid targets only
     * that kind; the reply's subscribed field becomes the result.
     */
    private ApiRequest<Boolean> buildIsSubscribedRequest(final String fid, final String gid) {
        final ApiRequest.Builder request = ApiRequest.builder("stream.isSubscribed");
        if (fid != null) {
            request.param("fid", fid);
        }
        if (gid != null) {
            request.param("gid", gid);
        }
        return request.build(new BooleanParser("subscribed"));
    }

    private ApiRequest<Boolean> buildSubscribeRequest(final String fid, final String gid, final boolean allow) {
        // The allow flag chooses between subscribing and unsubscribing; the reply's success field
        // becomes the result.
        final ApiRequest.Builder request = ApiRequest.builder(allow ? "stream.subscribe" : "stream.unsubscribe");
        if (fid != null) {
            request.param("friend_ids", fid);
        }
        if (gid != null) {
            request.param("gids", gid);
        }
        return request.build(new BooleanParser("success"));
    }

    private ApiRequest<Flags> buildRelationInfoRequest(final String id) {
        // Asks for all fields of the relation to the given user; RelationsParser reads the reply
        // into Flags.
        return ApiRequest.builder("users.getRelationInfo")
                .param("fid", id)
                .param("fields", "*")
                .build(RelationsParser.INSTANCE);
    }

    @Override
    public Boolean isUidAllowed(final String id, final boolean allow) {
        final ApiRequest<Boolean> request = buildSubscribeRequest(id, null, allow);
        return api.call(request);
    }

    @Override
    public Holder<UserInfo> getUserInfo(final String id) throws StreamReadException {
        final ApiRequest<ArrayList<UserInfo>> user = UserRequests.usersInfoRequest(id);
        final ApiRequest<Flags> flags = buildRelationInfoRequest(id);
        final BatchRequest batchRequest = BatchRequest.builder().addPrimary(user).addSecondary(flags).build();
        // One round trip carries both requests; results are then looked up by the same request
        // objects that built the batch.
        final BatchResult batch = api.call(batchRequest);
        final ArrayList<UserInfo> result = batch.getResult(user);
        // Null, empty and multi-item results all fail with StreamReadException, so callers get
        // either exactly one profile or an exception.
        if (result == null || result.isEmpty()) {
            throw new StreamReadException("Missing user info in API response for uid=" + id);
        }
        if (result.size() != 1) {
            throw new StreamReadException("Unexpected size (" + result.size() + ") of response for uid=" + id);
        }
        final UserInfo userInfo = result.get(0);
        final Flags relationFlags = batch.getResult(flags);
        // A missing relations result maps both values to false, never null.
        final Boolean subscriptionAllowed = relationFlags != null && relationFlags.allowedGid;
        final Boolean remoteSubscription = relationFlags != null && relationFlags.allowedUid;
        return new Holder<>(userInfo, subscriptionAllowed, remoteSubscription);
    }

    @Override
    public Boolean isGidAllowed(final String id, final boolean allow) {
        // Same call as isUidAllowed, but the id is sent as gids instead of friend_ids.
        final ApiRequest<Boolean> request = buildSubscribeRequest(null, id, allow);
        return api.call(request);
    }

    @Override
    public Holder<GroupInfo> getGroup(final String id) throws StreamReadException {
        final ApiRequest<ArrayList<GroupInfo>> group = GroupRequests.getGroupInfo(id);
        // Group reads check the current subscription with stream.isSubscribed instead of fetching
        // relation flags.
        final ApiRequest<Boolean> subscribed = buildIsSubscribedRequest(null, id);
        final BatchRequest batchRequest = BatchRequest.builder().addPrimary(group).addSecondary(subscribed).build();
        final BatchResult batch = api.call(batchRequest);
        final ArrayList<GroupInfo> result = batch.getResult(group);
        if (result == null || result.isEmpty()) {
            throw new StreamReadException("Missing group info in API response for gid=" + id);
        }
        if (result.size() != 1) {
            throw new StreamReadException("Unexpected size (" + result.size() + ") of response for gid=" + id);
        }
        final GroupInfo groupInfo = result.get(0);
        // Passed on as returned, with no null-to-false mapping as in getUserInfo. The third value is
        // always null for groups.
        final Boolean subscriptionAllowed = batch.getResult(subscribed);
        return new Holder<>(groupInfo, subscriptionAllowed, null);
    }
}
