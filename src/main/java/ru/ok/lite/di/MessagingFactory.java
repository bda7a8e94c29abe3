/*
 * Produces the SearchVisitor by resolving the Application and two Executor providers and passing
 * them to MessagingModule.provideMessaging on every get(). No instance is kept, so each call
 * builds a new notification repository. Both executors share a type and differ only by position,
 * so the io and main arguments must stay in this order through the constructor, create and get().
 */
package ru.ok.lite.di;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.b.search.SearchVisitor;

public final class MessagingFactory implements Factory<SearchVisitor> {
  private final MessagingModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Executor passed as the module's io argument.
   */
  private final Provider<Executor> ioProvider;

  /**
   * Executor passed as the module's main argument, which also goes to the notification processor
   * factory.
   */
  private final Provider<Executor> mainProvider;

  public MessagingFactory(
      MessagingModule module,
      Provider<Application> applicationProvider,
      Provider<Executor> ioProvider,
      Provider<Executor> mainProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert ioProvider != null;
    this.ioProvider = ioProvider;
    assert mainProvider != null;
    this.mainProvider = mainProvider;
  }

  @Override
  public SearchVisitor get() {
    // A null result from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMessaging(applicationProvider.get(), ioProvider.get(), mainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchVisitor> create(
      MessagingModule module,
      Provider<Application> applicationProvider,
      Provider<Executor> ioProvider,
      Provider<Executor> mainProvider) {
    return new MessagingFactory(module, applicationProvider, ioProvider, mainProvider);
  }
}
