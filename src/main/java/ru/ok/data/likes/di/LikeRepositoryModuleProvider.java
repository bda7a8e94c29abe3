/*
 * Dagger factory that supplies the like repository. Each get call asks each of the four providers
 * for a value and passes them to LikeRepositoryFactory.createRepository, whose result must not be
 * null.
 */
package ru.ok.data.likes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.likes.LikeRepositoryContract;
import ru.ok.b.user.UserRepository;

public final class LikeRepositoryModuleProvider implements Factory {
  private final LikeRepositoryFactory module;
  private final Provider<ApiSessionClient> apiProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<LikeInfoRepository> senderProvider;
  private final Provider<UserRepository> userProvider;

  public LikeRepositoryModuleProvider(LikeRepositoryFactory module, Provider<ApiSessionClient> apiProvider, Provider<Executor> executorProvider, Provider<LikeInfoRepository> senderProvider, Provider<UserRepository> userProvider) {
    // The null asserts only run when assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException when provide uses it.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public LikeRepositoryContract provide() {
    // The provider values must follow the parameter order of createRepository. A null result
    // throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createRepository(apiProvider.get(), executorProvider.get(), senderProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the injector; it adds no checks beyond those in the constructor.
   */
  public static Factory<LikeRepositoryContract> create(LikeRepositoryFactory module, Provider<ApiSessionClient> apiProvider, Provider<Executor> executorProvider, Provider<LikeInfoRepository> senderProvider, Provider<UserRepository> userProvider) {
    return new LikeRepositoryModuleProvider(module, apiProvider, executorProvider, senderProvider, userProvider);
  }

  @Override
  public Object get() {
    return provide();
  }
}
