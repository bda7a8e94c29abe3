/*
 * Implements AppComponent by wiring Dagger members injectors to providers, each of which reads one
 * getter of a CoreComponent supplied through Builder. A component can be built only after that
 * module is set. initialize then creates the providers before the injectors that take them, and
 * one session provider is shared by the main-activity and base-activity injectors. Each provider
 * calls its CoreComponent getter on every get and throws NullPointerException through
 * Preconditions when the getter returns null, so nothing is cached at this level.
 */
package ru.ok.lite;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.fetch.TimedCache;
import ru.ok.lite.di.CoreComponent;
import ru.ok.lite.photo.PhotoLayerFragment;
import ru.ok.lite.photo.PhotoLayerFragmentMembersInjector;

public final class DaggerAppComponent implements ru.ok.lite.AppComponent {
  private MembersInjector<MainActivityHi> mainActivityMembersInjector;

  private Provider<TimedCache> sessionProvider;

  private Provider<ExecutorService> executorServiceProvider;

  private Provider<Executor> executorProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<PhotoLayerFragment> photoLayerFragmentMembersInjector;

  private Provider<DisplayMetrics2> networkConfigProvider;

  private Provider<ConnectivityProvider> imageStorageProvider;

  /**
   * initialize runs once per component, and every inject method relies on the fields it sets.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Backs sessionSettings for both activity injectors with getAuthStore.
    this.sessionProvider = new SessionProvider(builder.appModule);

    this.executorServiceProvider = new ExecutorServiceProvider(builder.appModule);

    this.executorProvider = new ExecutorProvider(builder.appModule);

    // Created after the three providers it receives; building it earlier would pass null fields
    // into the injector.
    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(sessionProvider, executorServiceProvider, executorProvider);

    // Reuses the same sessionProvider instance as the main-activity injector.
    this.baseActivityMembersInjector = BaseActivityMembersInjector.create(sessionProvider);

    this.networkConfigProvider = new NetworkConfigProvider(builder.appModule);

    this.imageStorageProvider = new ImageStorageProvider(builder.appModule);

    // The photo fragment injector gets getLocalStorage as its DisplayMetrics2 source and
    // getUserRepository as its ConnectivityProvider source.
    this.photoLayerFragmentMembersInjector =
        PhotoLayerFragmentMembersInjector.create(networkConfigProvider, imageStorageProvider);
  }

  @Override
  public void injectMainActivity(MainActivityHi mainActivity) {
    // MainActivityHi calls this from onCreate.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    // Called from BaseActivity's instance initializer, so it runs for every BaseActivity,
    // MainActivityHi included.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void injectPhoto(PhotoLayerFragment photoLayerFragment) {
    photoLayerFragmentMembersInjector.injectMembers(photoLayerFragment);
  }

  /**
   * Collects the single required CoreComponent. build throws IllegalStateException when
   * setAppModule was never called, and setAppModule itself rejects null.
   */
  public static final class Builder {
    private CoreComponent appModule;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    public ru.ok.lite.AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(CoreComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Serves ConnectivityProvider values by calling getUserRepository on every get.
   */
  private static class ImageStorageProvider implements Provider<ConnectivityProvider> {
    private final CoreComponent appModule;

    ImageStorageProvider(CoreComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public ConnectivityProvider get() {
      return Preconditions.checkNotNull(appModule.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkConfigProvider implements Provider<DisplayMetrics2> {
    private final CoreComponent appModule;

    NetworkConfigProvider(CoreComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public DisplayMetrics2 get() {
      return Preconditions.checkNotNull(appModule.getLocalStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the Executor handed to MainActivityHi, taken from getMainExecutor.
   */
  private static class ExecutorProvider implements Provider<Executor> {
    private final CoreComponent appModule;

    ExecutorProvider(CoreComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(appModule.getMainExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the ExecutorService handed to MainActivityHi, taken from getApiExecutor.
   */
  private static class ExecutorServiceProvider implements Provider<ExecutorService> {
    private final CoreComponent appModule;

    ExecutorServiceProvider(CoreComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public ExecutorService get() {
      return Preconditions.checkNotNull(appModule.getApiExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<TimedCache> {
    private final CoreComponent appModule;

    SessionProvider(CoreComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public TimedCache get() {
      return Preconditions.checkNotNull(appModule.getAuthStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
