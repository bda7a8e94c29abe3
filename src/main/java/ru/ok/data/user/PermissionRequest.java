/*
 * Asks UserDataSource whether a uid or a gid is allowed and turns the answer into a status code
 * that is delivered through a SingleLiveEvent. Each factory sets exactly one of uid and gid.
 * fetchValue checks uid first and throws only when both are null.
 */
package ru.ok.data.user;

import android.arch.lifecycle.MutableLiveData;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.data.LiveDataTask;
import ru.ok.resource.Resource;

public class PermissionRequest extends LiveDataTask<Integer> {
    private final String uid;
    private final String gid;
    private final UserDataSource source;
    private final boolean isOwner;

    private PermissionRequest(String uid, String gid, UserDataSource source, boolean isOwner) {
        this.uid = uid;
        this.gid = gid;
        this.source = source;
        this.isOwner = isOwner;
    }

    public static PermissionRequest forUid(UserDataSource source, String uid, boolean isOwner) {
        return new PermissionRequest(uid, null, source, isOwner);
    }

    public static PermissionRequest forGid(UserDataSource source, String gid, boolean isOwner) {
        return new PermissionRequest(null, gid, source, isOwner);
    }

    @Override
    protected Integer compute() {
        return fetchValue();
    }

    @Override
    protected MutableLiveData<Resource<Integer>> createLiveData() {
        return new SingleLiveEvent<>();
    }

    protected Integer fetchValue() {
        Boolean allowed;
        if (uid != null) {
            allowed = source.isUidAllowed(uid, isOwner);
        } else if (gid != null) {
            allowed = source.isGidAllowed(gid, isOwner);
        } else {
            throw new IllegalStateException("uid and gid are null");
        }

        // A null answer stays null. An allowed answer gives 1 for an owner request and 2
        // otherwise, and a refusal gives 99. For example, allowed true with isOwner false yields
        // 2.
        return allowed == null ? null : (allowed ? (isOwner ? (1) : (2)) : (99));
    }
}
