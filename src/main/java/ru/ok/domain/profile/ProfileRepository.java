package ru.ok.domain.profile;

import android.arch.lifecycle.LiveData;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.b.user.UserInfo;
import ru.ok.group.info.GroupInfo;
import ru.ok.resource.Resource;

/**
 * User and group profiles and subscribing to them. The view models use the load and change
 * names, which call the get names.
 */
public interface ProfileRepository extends UserRepositoryContract {

    LiveData<Resource<ProfileData<UserInfo>>> getUserInfo(String uid, boolean forceReload);

    LiveData<Resource<ProfileData<GroupInfo>>> getGroup(String gid, boolean forceReload);

    /**
     * Subscribes to (true) or unsubscribes from the user; the result is the new subscription
     * state.
     */
    SingleLiveEvent<Resource<Integer>> getUserStatus(String uid, boolean subscribe);

    SingleLiveEvent<Resource<Integer>> getGroupStatus(String gid, boolean subscribe);

    default LiveData<Resource<ProfileData<UserInfo>>> loadUserProfile(String uid, boolean reload) {
        return getUserInfo(uid, reload);
    }

    default LiveData<Resource<ProfileData<GroupInfo>>> loadGroupProfile(String gid, boolean reload) {
        return getGroup(gid, reload);
    }

    default SingleLiveEvent<Resource<Integer>> changeUserSubscription(String uid, boolean subscribe) {
        return getUserStatus(uid, subscribe);
    }

    default SingleLiveEvent<Resource<Integer>> changeGroupSubscription(String gid, boolean subscribe) {
        return getGroupStatus(gid, subscribe);
    }
}
