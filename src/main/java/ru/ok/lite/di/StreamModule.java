package ru.ok.lite.di;

import android.app.Application;
import android.os.Looper;

import dagger.Lazy;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.discussion.repository.DiscussionRepository;
import ru.ok.data.cache.CacheRegistry;
import ru.ok.data.feed2.ChatFactory;
import ru.ok.data.feed2.DataSource;
import ru.ok.data.discussion.UserDataSource;
import ru.ok.data.user.cache.ActionCacheProvider;
import ru.ok.data.syncservice.SyncServiceController;
import ru.ok.b.comment.CommentsRepositoryFactory;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.discussion.RepositoryProvider;
import ru.ok.discussion.ui.RenderedRepositoryProvider;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.time.Timestamped;
import ru.ok.b.urlmap.OkHostMapper;
import ru.ok.b.user.UserRepository;
import ru.ok.render.stream.StreamSettings;

public class StreamModule {
    /**
     * The sync controller and cache registry are built first because UserDataSource needs the
     * registry. The one executor is shared by the registry and the data source.
     */
    public CommentsRepositoryFactory createStreamSource(Application application, DataSource loader, File cacheDir, Lazy<Map<String, ComposedEntityStore>> cacheMap,
                                                        Executor executor, Looper looper, Timestamped timed, UserRepository userRepository,
                                                        ConnectivityProvider storage) {
        SyncServiceController syncService = new SyncServiceController(application);
        CacheRegistry cacheRegistry = new CacheRegistry(application, cacheDir, cacheMap, executor, looper, syncService, storage);
        return new UserDataSource(loader, cacheRegistry, timed, userRepository, executor);
    }

    public RenderedRepositoryProvider createStreamController(Application application, CommentsRepositoryFactory controller, DisplayMetrics2 storage,
                                                              FeedItemsSourceProvider streamSettings, Executor ioExecutor) {
        // ActionCacheProvider and ChatFactory receive the same DisplayMetrics2. A new
        // StreamSettings and a new OkHostMapper are made on every call.
        ActionCacheProvider actionCacheProvider = new ActionCacheProvider(application, storage);
        return new ChatFactory(application, controller, new StreamSettings(), streamSettings, storage, new OkHostMapper(), ioExecutor, actionCacheProvider);
    }

    /**
     * This binding is a plain upcast: the RenderedRepositoryProvider is returned as is.
     */
    public RepositoryProvider bindStreamController(RenderedRepositoryProvider streamProvider) {
        return streamProvider;
    }

    /**
     * Each call wraps the session client in a new DiscussionRepository.
     */
    public DataSource createDataSource(ApiSessionClient data) {
        return new DiscussionRepository(data);
    }
}
