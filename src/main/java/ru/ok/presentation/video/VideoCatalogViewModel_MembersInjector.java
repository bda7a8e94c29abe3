/*
 * Dagger members injector that fills VideoCatalogViewModel.repository from a Provider each time
 * injectMembers runs, and rejects a null target.
 */
package ru.ok.presentation.video;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.b.videoserial.VideoRepository;

public final class VideoCatalogViewModel_MembersInjector
        implements MembersInjector<VideoCatalogViewModel> {
  private final Provider<VideoRepository> repositoryProvider;

  public VideoCatalogViewModel_MembersInjector(Provider<VideoRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoCatalogViewModel> create(
      Provider<VideoRepository> repositoryProvider) {
    return new VideoCatalogViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VideoCatalogViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so sharing depends on its scope.
    instance.repository = repositoryProvider.get();
  }
}
