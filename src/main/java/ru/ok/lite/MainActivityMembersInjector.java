/*
 * Dagger members injector for MainActivityHi. It sets the inherited sessionSettings plus
 * executorService and executor from three providers, calling each provider once per injection in
 * that order. MainActivityHi is also injected as a BaseActivity during construction, so
 * sessionSettings is assigned twice, the second time here from onCreate.
 */
package ru.ok.lite;

import dagger.MembersInjector;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import ru.ok.b.fetch.TimedCache;

public final class MainActivityMembersInjector implements MembersInjector<MainActivityHi> {
  private final Provider<TimedCache> sessionProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Executor> executorProvider;

  public MainActivityMembersInjector(Provider<TimedCache> sessionProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<Executor> executorProvider) {
    // Each assert is checked only when assertions are enabled; otherwise the providers are stored
    // unchecked.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert executorServiceProvider != null;
    this.executorServiceProvider = executorServiceProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<MainActivityHi> create(
      Provider<TimedCache> sessionProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<Executor> executorProvider) {
    return new MainActivityMembersInjector(sessionProvider, executorServiceProvider, executorProvider);
  }

  @Override
  public void injectMembers(MainActivityHi instance) {
    if (instance == null) {
      // A null activity is rejected before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites the value BaseActivityMembersInjector set during construction with another get
    // from the same session provider.
    instance.sessionSettings = sessionProvider.get();
    instance.executorService = executorServiceProvider.get();
    instance.executor = executorProvider.get();
  }
}
