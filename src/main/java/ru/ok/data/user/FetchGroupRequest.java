/*
 * Loads a group through UserDataSource.getGroup and wraps it in ProfileData, or returns null when
 * the source gives no holder.
 */
package ru.ok.data.user;

import ru.ok.android.json.stream.StreamReadException;
import ru.ok.data.LiveDataTask;
import ru.ok.group.info.GroupInfo;
import ru.ok.domain.profile.ProfileData;

public class FetchGroupRequest extends LiveDataTask<ProfileData<GroupInfo>> {
    private final UserDataSource source;
    private final String uid;

    protected FetchGroupRequest(UserDataSource source, String uid) {
        this.source = source;
        this.uid = uid;
    }

    @Override
    protected ProfileData<GroupInfo> compute() throws StreamReadException {
        return fetchGroup();
    }

    protected ProfileData<GroupInfo> fetchGroup() throws StreamReadException {
        ProfileData<GroupInfo> result = null;

        final Holder<GroupInfo> holder = source.getGroup(uid);
        if (holder != null) {
            final GroupInfo group = holder.value;
            final Boolean status = holder.flag1;
            // A missing flag2 counts as not the owner.
            final boolean isOwner = holder.flag2 != null ? holder.flag2 : false;

            // Maps the tri-state flag1 to an int: null gives 99, true gives 1 and false gives 2.
            int userStatus = status == null ? (99) : (status ? (1) : (2));
            // The group fills both of the first two slots and its description fills the fourth.
            // holder.value must be non-null, or getDescription throws.
            result = new ProfileData<>(group, group, null, group.getDescription(), userStatus, isOwner);
        }

        return result;
    }
}
