/*
 * Fills the repository field of a CommentsViewModel from a Dagger Provider of RepositoryProvider:
 * create or the constructor keeps the provider, and each injectMembers call asks it once for a
 * value.
 */
package ru.ok.presentation.discussions;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.discussion.RepositoryProvider;

public final class CommentsViewModel_MembersInjector implements MembersInjector<CommentsViewModel> {

  private final Provider<RepositoryProvider> repositoryProvider;

  public CommentsViewModel_MembersInjector(
      Provider<RepositoryProvider> repositoryProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later, at injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CommentsViewModel> create(
      Provider<RepositoryProvider> repositoryProvider) {
    return new CommentsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CommentsViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository  = repositoryProvider.get();
  }
}
