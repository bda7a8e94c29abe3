/*
 * Dagger members injector that fills BaseActivity.sessionSettings from the provider given at
 * creation, asking that provider again on every injection.
 */
package ru.ok.lite;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.b.fetch.TimedCache;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<TimedCache> sessionProvider;

  public BaseActivityMembersInjector(Provider<TimedCache> sessionProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as given.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<TimedCache> sessionProvider) {
    return new BaseActivityMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      // A null instance is rejected before the provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionSettings = sessionProvider.get();
  }
}
