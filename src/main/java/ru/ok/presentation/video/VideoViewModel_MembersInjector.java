/*
 * Dagger members injector that fills VideoViewModel.repository from a Provider each time
 * injectMembers runs, and rejects a null target.
 */
package ru.ok.presentation.video;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.b.videoserial.VideoRepository;

public final class VideoViewModel_MembersInjector
        implements MembersInjector<VideoViewModel> {
  private final Provider<VideoRepository> repositoryProvider;

  public VideoViewModel_MembersInjector(Provider<VideoRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoViewModel> create(Provider<VideoRepository> repositoryProvider) {
    return new VideoViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VideoViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so sharing depends on its scope.
    instance.repository = repositoryProvider.get();
  }
}
