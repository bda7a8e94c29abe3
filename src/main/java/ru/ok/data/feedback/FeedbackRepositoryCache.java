/*
 * Hands out one FeedbackRepositoryImpl per string key. getRepository delegates to the inherited
 * get, and load builds a new repository for a key whenever the LastKeyCache base asks for one.
 * Every repository it builds shares the same application, page source, three executors, storage
 * factory, session and loading tracker. Only the key differs between repositories, and that key
 * selects which caches they open.
 */
package ru.ok.data.feedback;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.data.LastKeyCache;
import ru.ok.auth.AuthManager;
import ru.ok.cache.records.RecordRepository;
import ru.ok.cache.records.RepositoryProvider;
import ru.ok.feed.event.source.FeedEventSource;
import ru.ok.b.listener.ActionListener;
import ru.ok.domain.feedback.FeedbackRepository;

public class FeedbackRepositoryCache extends LastKeyCache<String, FeedbackRepositoryImpl> implements RepositoryProvider, FeedbackRepository
{
    private final Application application;
    private final PageSource source;
    private final Executor workExecutor;
    private final Executor cacheExecutor;
    private final Executor mainExecutor;
    private final FeedEventSource storageFactory;
    private final AuthManager session;
    private final ActionListener loadingTracker;

    public FeedbackRepositoryCache(Application application, PageSource source, Executor workExecutor, Executor cacheExecutor,
            Executor mainExecutor, FeedEventSource storageFactory, AuthManager session, ActionListener loadingTracker)
    {
        this.application = application;
        this.source = source;
        this.workExecutor = workExecutor;
        this.cacheExecutor = cacheExecutor;
        this.mainExecutor = mainExecutor;
        this.storageFactory = storageFactory;
        this.session = session;
        this.loadingTracker = loadingTracker;
    }

    @Override
    public RecordRepository getRepository(String key)
    {
        return get(key);
    }

    @Override
    protected FeedbackRepositoryImpl load(String key)
    {
        // The key is passed first so the new repository opens caches under that key.
        return new FeedbackRepositoryImpl(key, application, source, workExecutor, cacheExecutor, mainExecutor, storageFactory, session, loadingTracker);
    }
}
