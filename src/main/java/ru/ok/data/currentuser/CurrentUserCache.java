/*
 * Reads and writes a stored UserInfo keyed by user id, reporting storage failures as
 * ComposeException.
 */
package ru.ok.data.currentuser;

import ru.ok.domain.storage.ComposeException;
import ru.ok.b.user.UserInfo;

public interface CurrentUserCache {
  UserInfo readUser(String userId) throws ComposeException;

  void writeUser(String userId, UserInfo userInfo) throws ComposeException;
}
