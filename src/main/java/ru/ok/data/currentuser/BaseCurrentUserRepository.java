/*
 * Builds one current-user loader per instance from the subclass's createLoader, the first time one
 * of the LiveData accessors is called. It exposes that loader three ways: as user info, as
 * identity, and as a fresh one-shot load. Initialization uses double-checked locking on the
 * volatile initialized flag.
 */
package ru.ok.data.currentuser;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import java.util.concurrent.Executor;

import ru.ok.auth.AuthManager;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserRepository;
import ru.ok.resource.Resource;

abstract class BaseCurrentUserRepository implements UserRepository {
  private final AuthManager source;
  private final Executor executor;

  private volatile boolean initialized;
  private CurrentUserLoader loader;
  private LiveData<Resource<UserIdentity>> statusLiveData;
  /**
   * Set by CurrentUserRepository's loader whenever a cache read or fetch returns, even with null.
   * getUserInfo reads it without starting a load.
   */
  protected volatile UserInfo currentUser;

  BaseCurrentUserRepository(AuthManager source, Executor executor) {
    this.source = source;
    this.executor = executor;
  }

  abstract CurrentUserLoader createLoader(AuthManager source, Executor executor);

  private void ensureInitialized() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          loader = createLoader(source, executor);
          // Copies state, data and error into a new Resource so the loader's values can be exposed
          // as Resource<UserIdentity>. A null value stays null.
          statusLiveData = Transformations.map(loader, resource -> {
            if (resource == null) {
              return null;
            }
            return new Resource<>(resource.state, resource.data, resource.errorInfo);
          });
          // Set last, so a caller that sees it without the lock finds both fields assigned.
          initialized = true;
        }
      }
    }
  }

  @Override
  public UserInfo getUserInfo() {
    return currentUser;
  }

  @Override
  public LiveData<Resource<UserInfo>> getUserInfoLive() {
    ensureInitialized();
    return loader.observeUser();
  }

  @Override
  public LiveData<Resource<UserInfo>> getCurrentUserLive() {
    ensureInitialized();
    return loader;
  }

  @Override
  public LiveData<Resource<UserIdentity>> getIdentityLive() {
    ensureInitialized();
    return statusLiveData;
  }
}
