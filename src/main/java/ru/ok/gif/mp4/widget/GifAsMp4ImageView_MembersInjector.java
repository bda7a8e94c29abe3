/*
 * Sets a GifAsMp4ImageView's mediaManager field from a Provider each time injectMembers runs.
 */
package ru.ok.gif.mp4.widget;

import dagger.MembersInjector;

import bo.pic.android.media.MediaManager;

import javax.inject.Provider;

public final class GifAsMp4ImageView_MembersInjector implements MembersInjector<GifAsMp4ImageView> {
  private final Provider<MediaManager> provider;

  public GifAsMp4ImageView_MembersInjector(Provider<MediaManager> provider) {  assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GifAsMp4ImageView> create(Provider<MediaManager> provider) {    return new GifAsMp4ImageView_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GifAsMp4ImageView instance) {
    // A null target throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaManager = provider.get();
  }
}
