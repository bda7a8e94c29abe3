/*
 * Dagger members injector for DiscussionsViewModel: it holds a RepositoryProvider provider and, on
 * each injectMembers call, writes the value that provider returns into the instance's repository
 * field.
 */
package ru.ok.presentation.discussions;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.discussion.RepositoryProvider;

public final class DiscussionsViewModel_MembersInjector implements MembersInjector<DiscussionsViewModel> {

  private final Provider<RepositoryProvider> repositoryProvider;

  public DiscussionsViewModel_MembersInjector(
      Provider<RepositoryProvider> repositoryProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored and fails
    // at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DiscussionsViewModel> create(
      Provider<RepositoryProvider> repositoryProvider) {
    return new DiscussionsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DiscussionsViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository  = repositoryProvider.get();
  }
}
