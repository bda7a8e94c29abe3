/*
 * Synchronous lookups for users and groups. Permission checks return nullable Booleans, and
 * profile fetches return Holders or throw on stream read errors.
 */
package ru.ok.data.user;

import ru.ok.android.json.stream.StreamReadException;
import ru.ok.b.user.UserInfo;
import ru.ok.group.info.GroupInfo;

public interface UserDataSource {
  Boolean isUidAllowed(String uid, boolean owner);
  Holder<UserInfo> getUserInfo(String uid) throws StreamReadException;
  Boolean isGidAllowed(String gid, boolean owner);
  Holder<GroupInfo> getGroup(String gid) throws StreamReadException;
}
