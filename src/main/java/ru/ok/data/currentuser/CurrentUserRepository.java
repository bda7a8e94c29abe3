/*
 * Builds the concrete loader. The cache path reads a stored user by uid, and the network path
 * fetches the user and writes it back to the cache on the executor. Both paths report through
 * toResource, which sets the shared currentUser field and may evict a timed-cache entry.
 */
package ru.ok.data.currentuser;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;

import ru.ok.android.json.stream.ApiException;
import ru.ok.android.tracing.AppConfig;
import ru.ok.auth.AuthManager;
import ru.ok.domain.storage.ComposeException;
import ru.ok.b.fetch.TimedCache;
import ru.ok.b.user.UserInfo;
import ru.ok.data.api.ErrorMapper;
import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.Resource;

public class CurrentUserRepository extends BaseCurrentUserRepository implements ru.ok.domain.user.CurrentUserRepository {
  private final CurrentUserFetcher fetcher;
  private final TimedCache photoCache;
  private final CurrentUserCache cache;

  /**
   * The TimedCache parameter named cache is kept as photoCache, and cache2 is the per-user store.
   */
  public CurrentUserRepository(AuthManager source, TimedCache cache, CurrentUserFetcher fetcher, CurrentUserCache cache2, Executor executor) {
    super(source, executor);
    this.fetcher = fetcher;
    photoCache = cache;
    this.cache = cache2;
  }

  @Override
  CurrentUserLoader createLoader(AuthManager source, Executor executor) {
    return new CurrentUserLoader(source, executor) {
      private Resource<UserInfo> toResource(UserInfo userInfo) {
        // Assigned before the null check, so a cache miss or an empty fetch clears currentUser to
        // null.
        currentUser = userInfo;
        Resource<UserInfo> resource;
        if (userInfo == null) {
          resource = Resource.error(new ErrorInfo(1));
        } else {
          if (userInfo.locale != null) {
            photoCache.evict(userInfo.locale);
          }
          resource = Resource.success(userInfo);
        }
        return resource;
      }

      @Override
      Resource<UserInfo> loadFromCache(String uid) {
        try {
          // A cache miss returns null here, which toResource turns into an error with code 1. A
          // ComposeException gives the same error but leaves currentUser untouched.
          UserInfo cached = cache.readUser(uid);
          if (AppConfig.DEBUG) {
            Log.d("apiok", "CurremtUserRepositoryImpl: loaded from cache: " + cached);
          }
          return toResource(cached);
        } catch (ComposeException x) {
          if (AppConfig.DEBUG) {
            Log.e("apiok", "CurrentUserRepositoryImpl: failed to read from cache: " + x, x);
          }
          return Resource.error(new ErrorInfo(1));
        }
      }

      @Override
      Resource<UserInfo> loadFromNetwork(String uid) {
        try {
          UserInfo info = fetcher.fetchUser();
          if (AppConfig.DEBUG) {
            Log.d("apiok", "CurremtUserRepositoryImpl: fetched current user info: " + info);
          }
          if (info != null) {
            // The cache write runs as a separate executor task, so the result returns without
            // waiting for it. A failed write is only logged in debug builds.
            executor.execute(() -> {
              try {
                cache.writeUser(uid, info);
              } catch (ComposeException x) {
                if (AppConfig.DEBUG) {
                  Log.e("apiok", "CurrentUserRepositoryImpl: failed to save to cache: " + x, x);
                }
              }
            });
          }
          return toResource(info);
        } catch (IOException | ApiException x) {
          return Resource.error(ErrorMapper.map(x));
        }
      }
    };
  }
}
