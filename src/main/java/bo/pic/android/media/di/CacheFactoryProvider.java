/*
 * Dagger factory that produces a MediaManager through CacheFactory. It holds the module and one
 * Provider per argument of CacheFactory.create. Each get or provideCache call pulls fresh values
 * from every provider and calls create again. The result is then checked for null. No instance is
 * cached here, so repeated calls build separate managers.
 */
package bo.pic.android.media.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.ExecutorService;

import bo.pic.android.media.MediaManager;
import javax.inject.Provider;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.imageloader.TaskExecutor;

public final class CacheFactoryProvider implements Factory {
    private final CacheFactory module;
    private final Provider<Application> application;
    private final Provider<ExecutorService> downloadExecutor;
    private final Provider<ExecutorService> uiExecutor;
    private final Provider<TaskExecutor> client;
    private final Provider<File> cacheDir;
    private final Provider<DisplayMetrics2> settings;
    private final Provider<Descriptor> session;

    public CacheFactoryProvider(
            CacheFactory module,
            Provider<Application> application,
            Provider<ExecutorService> downloadExecutor,
            Provider<ExecutorService> uiExecutor,
            Provider<TaskExecutor> client,
            Provider<File> cacheDir,
            Provider<DisplayMetrics2> settings,
            Provider<Descriptor> session) {
        // These asserts check only when the runtime has assertions enabled; otherwise null
        // providers are stored and fail later in provideCache.
        assert module != null;
        this.module = module;
        assert application != null;
        this.application = application;
        assert downloadExecutor != null;
        this.downloadExecutor = downloadExecutor;
        assert uiExecutor != null;
        this.uiExecutor = uiExecutor;
        assert client != null;
        this.client = client;
        assert cacheDir != null;
        this.cacheDir = cacheDir;
        assert settings != null;
        this.settings = settings;
        assert session != null;
        this.session = session;
    }

    @Override
    public Object get() {
        return provideCache();
    }

    /**
     * Static entry point with the same argument order as the constructor; the raw-typed instance
     * is returned as Factory<MediaManager>.
     */
    public static Factory<MediaManager> create(
            CacheFactory module,
            Provider<Application> application,
            Provider<ExecutorService> downloadExecutor,
            Provider<ExecutorService> uiExecutor,
            Provider<TaskExecutor> client,
            Provider<File> cacheDir,
            Provider<DisplayMetrics2> settings,
            Provider<Descriptor> session) {
        return new CacheFactoryProvider(module, application, downloadExecutor, uiExecutor, client, cacheDir, settings, session);
    }

    public MediaManager provideCache() {
        // Arguments are positional: client supplies the TaskExecutor, settings the DisplayMetrics2
        // and session the Descriptor, matching CacheFactory.create.
        MediaManager result = module.create(application.get(), downloadExecutor.get(), uiExecutor.get(), client.get(), cacheDir.get(), settings.get(), session.get());
        // Throws NullPointerException with this message if create returns null.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
