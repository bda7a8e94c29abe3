/*
 * Holds the construction recipes that the Provide*Factory classes call: each method builds a new
 * concrete object from its arguments and returns it under an interface type. The module has no
 * fields and shares nothing between calls, so a repeated call creates another instance.
 */
package ru.ok.lite.di2;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.Executor;

import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.repository.stream.StreamRepository;
import ru.ok.data.display.DisplayMetricsInfo;
import ru.ok.data.stream.StreamCacheClearer;
import ru.ok.data.stream.StreamManager;
import ru.ok.data.stream.StreamSource;
import ru.ok.data.stream.cache.StreamPageLoader;
import ru.ok.auth.AuthManager;
import ru.ok.domain.cache.CacheStore;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.render.stream.StreamSettings;
import ru.ok.render.stream.loader.FeedLoader;
import ru.ok.render.stream.model.FeedSource;

public class ServiceModule {

    /**
     * The page loader is built first because StreamManager takes it as a dependency.
     * likeRepository is given to both, so the loader and the manager use the same
     * LikeInfoRepository instance.
     */
    public ItemRepository provideFeedRepository(
            final Application app, final StreamSource source, final Executor bgExecutor,
            final Executor workExecutor, Looper mainLooper, CacheStore cacheStore, AuthManager authManager,
            LikeInfoRepository likeRepository, ConnectivityProvider connectivityProvider,
            ComposeSerializer composeSerializer) {
        StreamPageLoader streamPageLoader = new StreamPageLoader(cacheStore, composeSerializer, likeRepository);
        // StreamManager takes its arguments in a different order from this method: mainLooper
        // moves behind connectivityProvider, and bgExecutor must come before workExecutor because
        // both are plain Executors.
        return new StreamManager(app, source, streamPageLoader, authManager, likeRepository,
                connectivityProvider, mainLooper, bgExecutor, workExecutor);
    }

    public DisplayMetrics2 provideCache(Application app) {
        return new DisplayMetricsInfo(app);
    }

    public StreamSource provideSource(ApiSessionClient apiSessionClient) {
        return new StreamRepository(apiSessionClient);
    }

    public FeedSource provideRenderer(
            Application app, StreamSettings settings, ItemRepository repository,
            FeedItemsSourceProvider sourceProvider, AuthManager authManager,
            DisplayMetrics2 displayMetrics2, UrlMatcher matcher,
            Executor uiExecutor) {
        // Forwards every argument in the order received, with uiExecutor as the loader's last
        // argument.
        return new FeedLoader(app, settings, repository, sourceProvider, authManager, displayMetrics2, matcher,
                uiExecutor);
    }

    public ApiConfigCallback provideStorage(Application app) {
        return new StreamCacheClearer(app);
    }
}
