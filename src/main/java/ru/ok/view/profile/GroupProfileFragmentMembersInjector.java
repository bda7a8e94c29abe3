/*
 * Fills three public fields of a GroupProfileFragment from Dagger providers: the constructor
 * stores one provider per field, create wraps the constructor, and injectMembers pulls a value
 * from each provider and assigns it. The fragment's fields stay null until injectMembers has run
 * on it.
 */
package ru.ok.view.profile;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;

/**
 * Dagger members injector. It fills the public appInfo, userSession and executor fields, which
 * stay null until injectMembers runs.
 */
public final class GroupProfileFragmentMembersInjector implements MembersInjector<GroupProfileFragment> {
  private final Provider<DisplayMetrics2> appInfoProvider;

  private final Provider<LikeInfoRepository> userSessionProvider;

  private final Provider<ExecutorService> executorProvider;

  public GroupProfileFragmentMembersInjector(
      Provider<DisplayMetrics2> appInfoProvider,
      Provider<LikeInfoRepository> userSessionProvider,
      Provider<ExecutorService> executorProvider) {
    // These are assert statements, so a null provider is only caught here when assertions are
    // enabled; otherwise it surfaces later, when injectMembers calls get() on it.
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<GroupProfileFragment> create(
      Provider<DisplayMetrics2> appInfoProvider,
      Provider<LikeInfoRepository> userSessionProvider,
      Provider<ExecutorService> executorProvider) {
    return new GroupProfileFragmentMembersInjector(appInfoProvider, userSessionProvider, executorProvider);
  }

  @Override
  public void injectMembers(GroupProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether two fragments share an object depends on the
    // providers' own scoping.
    instance.appInfo = appInfoProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.executor = executorProvider.get();
  }
}
