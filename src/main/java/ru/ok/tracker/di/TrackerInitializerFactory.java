/*
 * Dagger factory that builds a TrackerInitializer through TrackerModule.createTracker. Each call
 * resolves the Application and UserRepository providers. This class keeps no cached result, so
 * every get constructs a new TrackerInitializer. Each new one creates and initializes the tracker
 * and registers another observer on the user data.
 */
package ru.ok.tracker.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.b.user.UserRepository;
import ru.ok.tracker.TrackerInitializer;

public final class TrackerInitializerFactory implements Factory<TrackerInitializer> {
  private final TrackerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Despite its name, this provider supplies the UserRepository that the initializer reads and
   * observes.
   */
  private final Provider<UserRepository> settingsProvider;

  public TrackerInitializerFactory(
      TrackerModule module,
      Provider<Application> applicationProvider,
      Provider<UserRepository> settingsProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TrackerInitializer get() {
    return provideTrackerInitializer();
  }

  public static Factory<TrackerInitializer> create(
      TrackerModule module,
      Provider<Application> applicationProvider,
      Provider<UserRepository> settingsProvider) {
    return new TrackerInitializerFactory(module, applicationProvider, settingsProvider);
  }

  public TrackerInitializer provideTrackerInitializer() {
    // Both providers are resolved here, on each call, not when the factory is built.
    return Preconditions.checkNotNull(
        module.createTracker(applicationProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
