/*
 * Supplies LiveData carrying a Resource-wrapped LocalUserInfo for the session described by a
 * RequestInfo.
 */
package ru.ok.auth;

import android.arch.lifecycle.LiveData;
import ru.ok.resource.Resource;
import ru.ok.b.user.LocalUserInfo;

public interface AuthUserLiveDataProvider {
    LiveData<Resource<LocalUserInfo>> getUserLiveData(RequestInfo requestInfo);
}
