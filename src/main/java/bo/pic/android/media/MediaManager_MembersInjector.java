/*
 * Sets MediaManager's scheduledExecutorService field from a provider after construction, under the
 * dagger MembersInjector contract. It must run before the manager decodes any mp4 data, because
 * AnimationContent receives that field and never starts playback while it is null.
 */
package bo.pic.android.media;

import java.util.concurrent.ScheduledExecutorService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills scheduledExecutorService from the provider on each injectMembers call.
 */
public final class MediaManager_MembersInjector implements MembersInjector<MediaManager> {
  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public MediaManager_MembersInjector(Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    assert scheduledExecutorServiceProvider != null;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
  }

  public static MembersInjector<MediaManager> create(Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    return new MediaManager_MembersInjector(scheduledExecutorServiceProvider);
  }

  @Override
  public void injectMembers(MediaManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so the provider's scoping decides whether injected
    // managers share one executor.
    instance.scheduledExecutorService = scheduledExecutorServiceProvider.get();
  }
}
