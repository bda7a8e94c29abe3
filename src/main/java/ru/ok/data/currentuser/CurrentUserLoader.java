package ru.ok.data.currentuser;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.p;
import android.os.Looper;

import c.a.g.a_2;

import java.util.concurrent.Executor;

import ru.ok.android.optional.Optional;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.Resource;

/**
 * Live data of the current user's Resource. Subclasses supply the cache and network loads, which
 * run on the executor.
 */
public abstract class CurrentUserLoader extends p<Resource<UserInfo>> {
  private final AuthManager authManager;
  private final Executor executor;
  private a_2<Optional<AuthenticationInfo>> subscription;

  protected CurrentUserLoader(AuthManager authManager, Executor executor) {
    this.authManager = authManager;
    this.executor = executor;
  }

  /**
   * On the main looper the value goes through b(). Any other thread uses c_().
   */
  private void postResult(Resource<UserInfo> resource) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      b(resource);
    } else {
      c_(resource);
    }
  }

  private void handleUserChange(AuthenticationInfo authenticationInfo) {
    Resource<UserInfo> previous = a();
    UserInfo previousUser = previous == null ? null : previous.data;
    String previousUserId = previousUser == null ? null : previousUser.id;
    // Anything other than state 1 with an authenticated user clears the value to null.
    if (authenticationInfo == null
        || authenticationInfo.state != 1
        || authenticationInfo.authenticatedUser == null) {
      postResult(null);
    } else if (previousUserId == null || !previousUserId.equals(authenticationInfo.authenticatedUser.data)) {
      loadUser(authenticationInfo.authenticatedUser.data);
    }
  }

  private void loadUser(String uid) {
    // An empty Resource is posted before loading starts.
    postResult(new Resource<>());
    executor.execute(() -> {
      // The cached user is shown first; a failed fetch only replaces it when there was no cached user.
      Resource<UserInfo> cached = loadFromCache(uid);
      if (cached.status == 2) {
        c_(cached);
      }
      Resource<UserInfo> fetched = loadFromNetwork(uid);
      if (fetched.status == 2 || cached.status != 2) {
        c_(fetched);
      }
    });
  }

  abstract Resource<UserInfo> loadFromCache(String uid);

  abstract Resource<UserInfo> loadFromNetwork(String uid);

  /**
   * Applies the current auth state once before subscribing, so the first value does not wait for
   * an event.
   */
  @Override
  protected void c() {
    handleUserChange(authManager.getAuthenticationInfo());
    subscription = new a_2<Optional<AuthenticationInfo>>() {
      @Override
      public void a(Throwable e) {
      }

      @Override
      public void a_(Optional<AuthenticationInfo> authenticationInfo) {
        handleUserChange(authenticationInfo.orElse(null));
      }

      @Override
      public void i_() {
      }
    };
    authManager.observeUsers().a(subscription);
  }

  @Override
  protected void d() {
    if (subscription != null) {
      if (!subscription.d()) {
        subscription.a();
      }
      subscription = null;
    }
  }

  /**
   * Each call makes a new live data and a new network fetch. A status 2 result also updates this
   * loader.
   */
  public LiveData<Resource<UserInfo>> observeUser() {
    final p<Resource<UserInfo>> liveData = new p<>();
    liveData.b(new Resource<>());
    executor.execute(() -> {
      AuthenticationInfo authenticationInfo = authManager.getAuthenticationInfo();
      if (authenticationInfo == null || authenticationInfo.state != 1
          || authenticationInfo.authenticatedUser == null) {
        // Without an authenticated user the result is ErrorInfo(4) and no fetch happens.
        liveData.c_(Resource.error(new ErrorInfo(4)));
      } else {
        Resource<UserInfo> resource = loadFromNetwork(authenticationInfo.authenticatedUser.data);
        if (resource.status == 2) {
          c_(resource);
        }
        liveData.c_(resource);
      }
    });
    return liveData;
  }
}
