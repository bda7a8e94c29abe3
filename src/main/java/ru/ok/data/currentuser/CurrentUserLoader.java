/*
 * Holds the signed-in user as LiveData, kept in step with the auth manager while observed. On
 * sign-out the value becomes null. On a new user id it posts an empty Resource, then runs the
 * subclass's cache and network loads on the executor. Results go back through the main thread and
 * apply only if no sign-out happened since the load began.
 */
package ru.ok.data.currentuser;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import ru.ok.android.optional.Optional;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.Resource;

public abstract class CurrentUserLoader extends MutableLiveData<Resource<UserInfo>> {
  private final AuthManager authManager;
  private final Executor executor;
  private DisposableObserver<Optional<AuthenticationInfo>> subscription;
  /**
   * Advanced only on sign-out. Each load remembers this value at its start, so results from loads
   * begun before a sign-out are dropped.
   */
  private final AtomicInteger loadGeneration = new AtomicInteger();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  protected CurrentUserLoader(AuthManager authManager, Executor executor) {
    this.authManager = authManager;
    this.executor = executor;
  }

  /**
   * On the main looper the value goes through setValue(). Any other thread uses postValue().
   */
  private void postResult(Resource<UserInfo> resource) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      setValue(resource);
    } else {
      postValue(resource);
    }
  }

  private void handleUserChange(AuthenticationInfo authenticationInfo) {
    Resource<UserInfo> previous = getValue();
    UserInfo previousUser = previous == null ? null : previous.data;
    String previousUserId = previousUser == null ? null : previousUser.uid;
    // Any state other than 1, or a missing user, counts as signed out. A signed-in uid equal to
    // the one already held starts no reload.
    if (authenticationInfo == null
        || authenticationInfo.state != 1
        || authenticationInfo.authenticatedUser == null) {
      loadGeneration.incrementAndGet();
      postResult(null);
    } else if (previousUserId == null || !previousUserId.equals(authenticationInfo.authenticatedUser.uid)) {
      loadUser(authenticationInfo.authenticatedUser.uid);
    }
  }

  private void loadUser(String uid) {
    final int generation = loadGeneration.get();
    postResult(new Resource<>());
    executor.execute(() -> {
      // The cached user is shown first; a failed fetch only replaces it when there was no cached user.
      Resource<UserInfo> cached = loadFromCache(uid);
      if (cached.state == Resource.Status.SUCCESS) {
        postIfCurrent(generation, cached);
      }
      Resource<UserInfo> fetched = loadFromNetwork(uid);
      // For example, a cache hit followed by a network failure leaves the cached user shown. A
      // cache miss followed by a network failure publishes the network error.
      if (fetched.state == Resource.Status.SUCCESS || cached.state != Resource.Status.SUCCESS) {
        postIfCurrent(generation, fetched);
      }
    });
  }

  private void postIfCurrent(int generation, Resource<UserInfo> resource) {
    mainHandler.post(() -> {
      // Checked when the main thread runs the post, so a sign-out handled before delivery still
      // drops the result.
      if (generation == loadGeneration.get()) {
        setValue(resource);
      }
    });
  }

  abstract Resource<UserInfo> loadFromCache(String uid);

  abstract Resource<UserInfo> loadFromNetwork(String uid);

  @Override
  protected void onActive() {
    // Applies the current auth state before subscribing, so a new observer gets a value without
    // waiting for an auth event.
    handleUserChange(authManager.getAuthenticationInfo());
    subscription = new DisposableObserver<Optional<AuthenticationInfo>>() {
      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onNext(Optional<AuthenticationInfo> authenticationInfo) {
        handleUserChange(authenticationInfo.orElse(null));
      }

      @Override
      public void onComplete() {
      }
    };
    authManager.observeUsers().subscribe(subscription);
  }

  @Override
  protected void onInactive() {
    // The last value stays after disposal; the next onActive re-checks the user and subscribes
    // again.
    if (subscription != null) {
      if (!subscription.isDisposed()) {
        subscription.dispose();
      }
      subscription = null;
    }
  }

  /**
   * Each call returns a new LiveData that starts with an empty Resource and then gets one network
   * result, or an error with code 4 when nobody is signed in. The cache is not read. A success
   * also updates this loader unless the generation has moved on.
   */
  public LiveData<Resource<UserInfo>> observeUser() {
    final MutableLiveData<Resource<UserInfo>> liveData = new MutableLiveData<>();
    liveData.setValue(new Resource<>());
    final int generation = loadGeneration.get();
    executor.execute(() -> {
      AuthenticationInfo authenticationInfo = authManager.getAuthenticationInfo();
      if (authenticationInfo == null || authenticationInfo.state != 1
          || authenticationInfo.authenticatedUser == null) {
        liveData.postValue(Resource.error(new ErrorInfo(4)));
      } else {
        Resource<UserInfo> resource = loadFromNetwork(authenticationInfo.authenticatedUser.uid);
        if (resource.state == Resource.Status.SUCCESS) {
          postIfCurrent(generation, resource);
        }
        liveData.postValue(resource);
      }
    });
    return liveData;
  }
}
