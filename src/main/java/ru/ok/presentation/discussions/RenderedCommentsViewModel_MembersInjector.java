/*
 * Dagger members injector for RenderedCommentsViewModel: on each injectMembers call it takes one
 * RenderedRepositoryProvider from the stored provider and assigns it to the instance's repository
 * field.
 */
package ru.ok.presentation.discussions;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.discussion.ui.RenderedRepositoryProvider;

public final class RenderedCommentsViewModel_MembersInjector implements MembersInjector<RenderedCommentsViewModel> {

  private final Provider<RenderedRepositoryProvider> repositoryProvider;

  public RenderedCommentsViewModel_MembersInjector(
      Provider<RenderedRepositoryProvider> repositoryProvider) {
    // Only enforced with assertions enabled; a null provider would otherwise surface as a
    // NullPointerException at injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RenderedCommentsViewModel> create(
      Provider<RenderedRepositoryProvider> repositoryProvider) {
    return new RenderedCommentsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RenderedCommentsViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository  = repositoryProvider.get();
  }
}
