/*
 * Dagger factory that builds the RetryCallback through TrackerModule.createInitTask. It wraps the
 * TrackerInitializer provider in DoubleCheck.lazy, so the initializer is created at most once per
 * task, on the Lazy's first get, and not when the task itself is made.
 */
package ru.ok.tracker.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.retry.RetryCallback;
import ru.ok.tracker.TrackerInitializer;

public final class TrackerInitTaskFactory implements Factory<RetryCallback> {
  private final TrackerModule module;

  private final Provider<TrackerInitializer> trackerProvider;

  public TrackerInitTaskFactory(
      TrackerModule module, Provider<TrackerInitializer> trackerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument passes through
    // and fails later.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RetryCallback get() {
    return provideInitTask();
  }

  public static Factory<RetryCallback> create(
      TrackerModule module, Provider<TrackerInitializer> trackerProvider) {
    return new TrackerInitTaskFactory(module, trackerProvider);
  }

  public RetryCallback provideInitTask() {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(
        module.createInitTask(DoubleCheck.lazy(trackerProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
