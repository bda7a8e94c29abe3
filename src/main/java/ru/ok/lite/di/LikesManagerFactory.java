/*
 * Builds a LikeInfoRepository by resolving six providers and passing their values to
 * LikesModule.provideLikesManager in a fixed order. The factory keeps no instance, so every get()
 * resolves all providers again and yields a new repository with its own database and sync objects.
 * The two Looper providers share a type and are told apart only by position. Swapping them in the
 * constructor or in create would still compile but would hand the module the wrong loopers.
 */
package ru.ok.lite.di;

import android.app.Application;
import android.os.Looper;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.likeinfo.LikeInfoRepository;

public final class LikesManagerFactory implements Factory<LikeInfoRepository> {
  private final LikesModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ConnectivityProvider passed as the module's second argument.
   */
  private final Provider<ConnectivityProvider> dbProvider;

  /**
   * Supplies the directory in which LikesModule places the likes database file.
   */
  private final Provider<File> dbFileProvider;

  private final Provider<Looper> mainLooperProvider;

  private final Provider<Looper> workerLooperProvider;

  /**
   * Supplies the ApiSessionClient that the module hands to LikesApi for remote calls.
   */
  private final Provider<ApiSessionClient> configProvider;

  public LikesManagerFactory(
      LikesModule module,
      Provider<Application> applicationProvider,
      Provider<ConnectivityProvider> dbProvider,
      Provider<File> dbFileProvider,
      Provider<Looper> mainLooperProvider,
      Provider<Looper> workerLooperProvider,
      Provider<ApiSessionClient> configProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert dbFileProvider != null;
    this.dbFileProvider = dbFileProvider;
    assert mainLooperProvider != null;
    this.mainLooperProvider = mainLooperProvider;
    assert workerLooperProvider != null;
    this.workerLooperProvider = workerLooperProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public LikeInfoRepository get() {
    // Arguments are resolved left to right in the module's parameter order, and a null result
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLikesManager(
            applicationProvider.get(),
            dbProvider.get(),
            dbFileProvider.get(),
            mainLooperProvider.get(),
            workerLooperProvider.get(),
            configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikeInfoRepository> create(
      LikesModule module,
      Provider<Application> applicationProvider,
      Provider<ConnectivityProvider> dbProvider,
      Provider<File> dbFileProvider,
      Provider<Looper> mainLooperProvider,
      Provider<Looper> workerLooperProvider,
      Provider<ApiSessionClient> configProvider) {
    return new LikesManagerFactory(
        module,
        applicationProvider,
        dbProvider,
        dbFileProvider,
        mainLooperProvider,
        workerLooperProvider,
        configProvider);
  }
}
