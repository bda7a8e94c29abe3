/*
 * Hands out UserInfo and UserIdentity values, both directly and as LiveData streams wrapped in
 * Resource.
 */
package ru.ok.b.user;

import android.arch.lifecycle.LiveData;
import ru.ok.resource.Resource;

public interface UserRepository {

    UserInfo getUserInfo();

    LiveData<Resource<UserInfo>> getUserInfoLive();

    LiveData<Resource<UserInfo>> getCurrentUserLive();

    LiveData<Resource<UserIdentity>> getIdentityLive();
}
