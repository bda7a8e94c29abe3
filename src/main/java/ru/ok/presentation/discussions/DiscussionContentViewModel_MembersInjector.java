/*
 * Fills the repository field of a DiscussionContentViewModel from a Dagger Provider of
 * RenderedRepositoryProvider; the provider is kept at construction and queried on each
 * injectMembers call, so whether repeated injections share one repository depends on that
 * provider.
 */
package ru.ok.presentation.discussions;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.discussion.ui.RenderedRepositoryProvider;

public final class DiscussionContentViewModel_MembersInjector implements MembersInjector<DiscussionContentViewModel> {

  private final Provider<RenderedRepositoryProvider> repositoryProvider;

  public DiscussionContentViewModel_MembersInjector(
      Provider<RenderedRepositoryProvider> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DiscussionContentViewModel> create(
      Provider<RenderedRepositoryProvider> repositoryProvider) {
    return new DiscussionContentViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DiscussionContentViewModel instance) {
    // A null target is rejected before the provider is asked, so get() is not called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository  = repositoryProvider.get();
  }
}
