/*
 * Fetches the current user's info; failures surface as IOException or ApiException.
 */
package ru.ok.data.currentuser;

import java.io.IOException;

import ru.ok.android.json.stream.ApiException;
import ru.ok.b.user.UserInfo;

public interface CurrentUserFetcher {
  UserInfo fetchUser() throws IOException, ApiException;
}
