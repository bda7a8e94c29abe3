package ru.ok.data.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.domain.AppInfo;

/**
 * Every get() calls the module again, so each call yields a new holder.
 */
public final class AppInfoModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final AppInfoModule module;

  public AppInfoModule_ProvideAppInfoFactory(
      AppInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppInfo get() {
    return Preconditions.checkNotNull(
        module.provideAppInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInfo> create(
      AppInfoModule module) {
    return new AppInfoModule_ProvideAppInfoFactory(module);
  }
}
