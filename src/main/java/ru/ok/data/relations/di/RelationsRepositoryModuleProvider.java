/*
 * Dagger factory that supplies the user repository. get asks each of the three providers for a
 * value and hands them to RelationsRepositoryFactory.createRepository.
 */
package ru.ok.data.relations.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.domain.context.UserContextHelper;
import ru.ok.domain.profile.UserRepositoryContract;

public final class RelationsRepositoryModuleProvider implements Factory {
  private final RelationsRepositoryFactory module;
  private final Provider<ApiSessionClient> apiProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<UserContextHelper> clientProvider;

  public RelationsRepositoryModuleProvider(RelationsRepositoryFactory module, Provider<ApiSessionClient> apiProvider, Provider<Executor> executorProvider, Provider<UserContextHelper> clientProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument shows up later as
    // a NullPointerException inside provide.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public UserRepositoryContract provide() {
    // A null repository from the module is rejected with a NullPointerException carrying the
    // message below, so get never returns null.
    return Preconditions.checkNotNull(
        module.createRepository(apiProvider.get(), executorProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the injector; it only forwards to the constructor.
   */
  public static Factory<UserRepositoryContract> create(RelationsRepositoryFactory module, Provider<ApiSessionClient> apiProvider, Provider<Executor> executorProvider, Provider<UserContextHelper> clientProvider) {
    return new RelationsRepositoryModuleProvider(module, apiProvider, executorProvider, clientProvider);
  }

  @Override
  public Object get() {
    return provide();
  }
}
