/*
 * Supplies the AutoplaySetting binding by returning the module's provideDefaultProvider result on
 * every get, with no caching here.
 */
package ru.ok.data.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.domain.settings.AutoplaySetting;

public final class VideoModule_ProvideAutoplaySettingFactory implements Factory<AutoplaySetting> {
  private final VideoModule module;

  public VideoModule_ProvideAutoplaySettingFactory(VideoModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AutoplaySetting> create(VideoModule module) {
    return new VideoModule_ProvideAutoplaySettingFactory(module);
  }

  @Override
  public AutoplaySetting get() {
    // A null from the module throws NullPointerException instead of entering the graph.
    return Preconditions.checkNotNull(module.provideDefaultProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
