package ru.ok.data.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.domain.settings.AutoplaySetting;

/**
 * Every get calls the module again, so each call yields a new VideoAutoplaySetting.
 */
public final class ProvideDefaultFactory implements Factory<AutoplaySetting> {
  private final VideoModule module;

  public ProvideDefaultFactory(VideoModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AutoplaySetting> create(VideoModule module) {
    return new ProvideDefaultFactory(module);
  }

  @Override
  public AutoplaySetting get() {
    // A null from the module fails here with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(module.provideDefaultProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
