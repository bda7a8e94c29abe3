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

/**
 * Calls MediaModule.provideMediaManager with the current value of every provider on each get. The
 * client, metrics and descriptor providers may give any implementation of those types.
 */
public final class MediaModule_ProvideMediaManagerFactory implements Factory<MediaManager> {
    private final MediaModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ExecutorService> downloadExecutorProvider;
    private final Provider<ExecutorService> decodeExecutorProvider;
    private final Provider<? extends TaskExecutor> clientProvider;
    private final Provider<File> cacheDirProvider;
    private final Provider<? extends DisplayMetrics2> metricsProvider;
    private final Provider<? extends Descriptor> descriptorProvider;

    public MediaModule_ProvideMediaManagerFactory(
            MediaModule module,
            Provider<Application> applicationProvider,
            Provider<ExecutorService> downloadExecutorProvider,
            Provider<ExecutorService> decodeExecutorProvider,
            Provider<? extends TaskExecutor> clientProvider,
            Provider<File> cacheDirProvider,
            Provider<? extends DisplayMetrics2> metricsProvider,
            Provider<? extends Descriptor> descriptorProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert downloadExecutorProvider != null;
        this.downloadExecutorProvider = downloadExecutorProvider;
        assert decodeExecutorProvider != null;
        this.decodeExecutorProvider = decodeExecutorProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert cacheDirProvider != null;
        this.cacheDirProvider = cacheDirProvider;
        assert metricsProvider != null;
        this.metricsProvider = metricsProvider;
        assert descriptorProvider != null;
        this.descriptorProvider = descriptorProvider;
    }

    @Override
    public MediaManager get() {
        return Preconditions.checkNotNull(
                module.provideMediaManager(applicationProvider.get(), downloadExecutorProvider.get(), decodeExecutorProvider.get(),
                        clientProvider.get(), cacheDirProvider.get(), metricsProvider.get(), descriptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MediaManager> create(
            MediaModule module,
            Provider<Application> applicationProvider,
            Provider<ExecutorService> downloadExecutorProvider,
            Provider<ExecutorService> decodeExecutorProvider,
            Provider<? extends TaskExecutor> clientProvider,
            Provider<File> cacheDirProvider,
            Provider<? extends DisplayMetrics2> metricsProvider,
            Provider<? extends Descriptor> descriptorProvider) {
        return new MediaModule_ProvideMediaManagerFactory(module, applicationProvider, downloadExecutorProvider, decodeExecutorProvider,
                clientProvider, cacheDirProvider, metricsProvider, descriptorProvider);
    }
}
