/*
 * Serves user and group profiles and their status codes as LiveData, running each request on the
 * executor. Profiles are cached per id in two LiveDataCache instances that hold weak references,
 * so a cached LiveData lasts only while something else keeps it reachable. forceReload replaces
 * the cache entry with a fresh request. Status requests are not cached: each call starts a
 * PermissionRequest and binds it to the matching profile cache, so a successful status is written
 * into the cached profile.
 */
package ru.ok.data.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.domain.resources.StringProvider;
import ru.ok.domain.profile.ProfileData;
import ru.ok.domain.profile.ProfileRepository;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.resource.Resource;

public class UserRepository implements ProfileRepository {
    private final LiveDataCache<UserInfo> itemCache = new LiveDataCache<>();
    private final LiveDataCache<GroupInfo> groupCache = new LiveDataCache<>();

    private final UserDataSource source;
    private final Executor executor;
    private final StringProvider contextHelper;

    public UserRepository(UserDataSource source, Executor executor, StringProvider contextHelper) {
        this.source = source;
        this.executor = executor;
        this.contextHelper = contextHelper;
    }

    @Override
    public LiveData<Resource<ProfileData<UserInfo>>> getUserInfo(String uid, boolean forceReload) {
        MutableLiveData<Resource<ProfileData<UserInfo>>> data = itemCache.get(uid);
        if (data == null || forceReload) {
            // A forced reload starts a new request and replaces the cache entry, while observers
            // of the earlier LiveData keep their old value.
            data = new UserInfoRequest(source, uid, contextHelper).execute(executor);
            itemCache.put(uid, data);
        }
        return data;
    }

    @Override
    public LiveData<Resource<ProfileData<GroupInfo>>> getGroup(String gid, boolean forceReload) {
        MutableLiveData<Resource<ProfileData<GroupInfo>>> data = groupCache.get(gid);
        if (data == null || forceReload) {
            data = new FetchGroupRequest(source, gid).execute(executor);
            groupCache.put(gid, data);
        }
        return data;
    }

    @Override
    public SingleLiveEvent<Resource<Integer>> getUserStatus(String uid, boolean forceReload) {
        // forceReload is passed as isOwner, so it chooses between status codes 1 and 2. The cast
        // holds because PermissionRequest creates a SingleLiveEvent.
        SingleLiveEvent<Resource<Integer>> status = (SingleLiveEvent<Resource<Integer>>) PermissionRequest
                .forUid(source, uid, forceReload)
                .execute(executor);
        // Links this status to the cached user profile that has the same uid.
        itemCache.bindStatus(status, uid);
        return status;
    }

    @Override
    public SingleLiveEvent<Resource<Integer>> getGroupStatus(String gid, boolean forceReload) {
        SingleLiveEvent<Resource<Integer>> status = (SingleLiveEvent<Resource<Integer>>) PermissionRequest
                .forGid(source, gid, forceReload)
                .execute(executor);
        // Links this status to the cached group profile that has the same gid.
        groupCache.bindStatus(status, gid);
        return status;
    }

    static class LiveDataCache<T> {
        /**
         * Created on the first put, so get returns null for any id before then.
         */
        private Map<String, WeakReference<MutableLiveData<Resource<ProfileData<T>>>>> cache;

        // Pushes a successfully loaded status into the cached profile, if it is loaded too.
        private void bindStatus(SingleLiveEvent<Resource<Integer>> status, String uid) {
            // The callback runs on each emission and acts only when both the status and the cached
            // profile are successful and carry data.
            status.observeForever(r -> {
                if (r == null || r.state != Resource.Status.SUCCESS || r.data == null) {
                    return;
                }
                // The profile is looked up when the status arrives rather than at bind time, so a
                // forced reload in between updates the newer LiveData.
                MutableLiveData<Resource<ProfileData<T>>> data = get(uid);
                if (data == null) {
                    return;
                }
                Resource<ProfileData<T>> d = data.getValue();
                if (d == null || d.state != Resource.Status.SUCCESS || d.data == null) {
                    return;
                }
                // Replaces the cached profile with the one withStatus returns; setValue runs
                // inside a LiveData observer callback, which LiveData dispatches on the main
                // thread.
                data.setValue(Resource.success(d.data.withStatus(r.data)));
            });
        }

        MutableLiveData<Resource<ProfileData<T>>> get(String uid) {
            if (cache == null) {
                return null;
            }
            WeakReference<MutableLiveData<Resource<ProfileData<T>>>> ref = cache.get(uid);
            if (ref == null) {
                return null;
            }
            MutableLiveData<Resource<ProfileData<T>>> data = ref.get();
            if (data == null) {
                // Drops entries whose LiveData has been garbage-collected, so the map does not
                // keep dead ids.
                cache.remove(uid);
            }
            return data;
        }

        void put(String uid, MutableLiveData<Resource<ProfileData<T>>> data) {
            if (cache == null) {
                cache = new HashMap<>();
            }
            // Overwrites any earlier entry for the same id.
            cache.put(uid, new WeakReference<>(data));
        }
    }
}
