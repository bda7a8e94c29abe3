/*
 * Stores one UserInfo per user id in a FileStorage, with reads and writes synchronized on this
 * instance.
 */
package ru.ok.data.currentuser;

import java.io.File;
import java.net.URLEncoder;

import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.b.user.UserInfo;
import ru.ok.data.storage2.file.FileStorage;

public class FileCurrentUserCache implements CurrentUserCache {
  private final FileStorage<UserInfo> store;

  public FileCurrentUserCache(File path, ComposeSerializer serializer) {
    store = new FileStorage<>(path, serializer);
  }

  /**
   * URL-encodes the id in UTF-8, so for example "a/b" becomes the key "a%2Fb". If encoding throws,
   * the raw id is used.
   */
  private String encodeKey(String userId) {
    try {
      return URLEncoder.encode(userId, "UTF-8");
    } catch (Exception x) {
      return userId;
    }
  }

  @Override
  public synchronized UserInfo readUser(String userId) throws ComposeException {
    String key = encodeKey(userId);
    return store.get(key);
  }

  @Override
  public synchronized void writeUser(String userId, UserInfo userInfo) throws ComposeException {
    String key = encodeKey(userId);
    // Writing null deletes the entry instead of storing it.
    if (userInfo == null) {
      store.remove(key);
    } else {
      store.put(key, userInfo);
    }
  }
}
