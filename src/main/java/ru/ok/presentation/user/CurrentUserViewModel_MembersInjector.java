/*
 * Dagger members injector that fills CurrentUserViewModel.repository from a Provider each time
 * injectMembers runs, and rejects a null target.
 */
package ru.ok.presentation.user;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.b.user.UserRepository;

public final class CurrentUserViewModel_MembersInjector
        implements MembersInjector<CurrentUserViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public CurrentUserViewModel_MembersInjector(Provider<UserRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CurrentUserViewModel> create(
      Provider<UserRepository> repositoryProvider) {
    return new CurrentUserViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CurrentUserViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances are shared depends on how it
    // is scoped.
    instance.repository = repositoryProvider.get();
  }
}
