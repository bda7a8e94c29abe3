package bo.pic.android.media.di;

import android.app.Application;

import java.io.File;
import java.util.concurrent.ExecutorService;

import bo.pic.android.media.MediaManager;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.imageloader.TaskExecutor;

/**
 * The module that provides the MediaManager; it is built as CacheFactory builds it.
 */
public class MediaModule extends CacheFactory {

    public MediaManager provideMediaManager(
            Application application,
            ExecutorService downloadExecutor,
            ExecutorService decodeExecutor,
            TaskExecutor client,
            File cacheDir,
            DisplayMetrics2 metrics,
            Descriptor descriptor) {
        return create(application, downloadExecutor, decodeExecutor, client, cacheDir, metrics, descriptor);
    }
}
