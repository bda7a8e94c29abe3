/*
 * Builds a fully wired MediaManager. A FileDownloader runs on the download executor. A
 * GifMp4Loader runs on the task executor, using a key derived from metrics and descriptor.
 * SchemeDispatcher combines the two. A GifMp4MemoryCache and a GifMp4DiskCache in cacheDir are
 * then created. They go to MediaManager with an empty HashMap, a new SoftBitmapPool and the UI
 * executor. Each create call builds new instances, so nothing is shared between results.
 */
package bo.pic.android.media.di;

import android.app.Application;

import bo.pic.android.media.MediaManager;
import bo.pic.android.media.pool.SoftBitmapPool;
import bo.pic.android.media.download.FileDownloader;
import bo.pic.android.media.download.SchemeDispatcher;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import ru.ok.common.keys.KeyFactory;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.imageloader.TaskExecutor;
import ru.ok.gif.mp4.cache.GifMp4DiskCache;
import ru.ok.gif.mp4.cache.GifMp4Loader;
import ru.ok.gif.mp4.cache.GifMp4MemoryCache;

public class CacheFactory {

    public MediaManager create(
            Application application,
            ExecutorService downloadExecutor,
            ExecutorService uiExecutor,
            TaskExecutor taskExecutor,
            File cacheDir,
            DisplayMetrics2 metrics,
            Descriptor descriptor) {

        String keyGifMp4 = KeyFactory.create(metrics, descriptor);

        FileDownloader fileDownloader = new FileDownloader(downloadExecutor);
        GifMp4Loader gifMp4Loader = new GifMp4Loader(taskExecutor, keyGifMp4);

        SchemeDispatcher schemeDispatcher = new SchemeDispatcher(fileDownloader, gifMp4Loader);

        GifMp4MemoryCache gifmp4MemoryCache = new GifMp4MemoryCache(10);
        // 15L * 1024 * 1024 evaluates to 15,728,640 as a long.
        GifMp4DiskCache gifmp4DiskCache = new GifMp4DiskCache(cacheDir, 15L * 1024 * 1024);

        return new MediaManager(application, schemeDispatcher, gifmp4MemoryCache, gifmp4DiskCache, new HashMap<>(), new SoftBitmapPool(), uiExecutor);
    }
}
