/*
 * Assigns the three injected members of a UserProfileFragment from their providers. create and the
 * constructor only store the providers. injectMembers calls get on each provider once per call and
 * writes the public fields declared on BaseProfileFragment.
 */
package ru.ok.view.profile;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;

public final class UserProfileFragmentMembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<DisplayMetrics2> appInfoProvider;

  private final Provider<LikeInfoRepository> userSessionProvider;

  private final Provider<ExecutorService> executorProvider;

  public UserProfileFragmentMembersInjector(
      Provider<DisplayMetrics2> appInfoProvider,
      Provider<LikeInfoRepository> userSessionProvider,
      Provider<ExecutorService> executorProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // provider fails later, inside injectMembers.
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<DisplayMetrics2> appInfoProvider,
      Provider<LikeInfoRepository> userSessionProvider,
      Provider<ExecutorService> executorProvider) {
    return new UserProfileFragmentMembersInjector(appInfoProvider, userSessionProvider, executorProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Rejects a null target up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appInfo = appInfoProvider.get();
    // userSession feeds the default stream renderer, so injection has to happen before the stream
    // binding builds its view.
    instance.userSession = userSessionProvider.get();
    instance.executor = executorProvider.get();
  }
}
