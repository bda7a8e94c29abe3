/*
 * Hands out rendered discussion repositories by string key, building each as a
 * FeedDiscussionRepository from collaborators injected once at construction and shared by every
 * repository it makes. Rendered lookups go through the inherited LastKeyCache, for which load is
 * the hook that builds a value, and load delegates to createChat. Plain repositories are not built
 * or kept here at all; they come straight from the injected RepositoryProvider, which is also
 * passed into every rendered repository.
 */
package ru.ok.data.feed2;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.data.LastKeyCache;
import ru.ok.data.stream.feed.FeedDiscussionRepository;
import ru.ok.data.stream.feed.FeedSource;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.discussion.RepositoryProvider;
import ru.ok.discussion.ui.RenderedDiscussionRepository;
import ru.ok.discussion.ui.RenderedRepositoryProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.render.stream.StreamSettings;

public class ChatFactory extends LastKeyCache<String,RenderedDiscussionRepository>
        implements RenderedRepositoryProvider {

    private final RepositoryProvider repositoryProvider;

    private final Executor executor;

    private final Application application;

    private final StreamSettings settings;

    private final FeedItemsSourceProvider feedItemsSourceProvider;

    private final DisplayMetrics2 displayMetrics;

    private final UrlMatcher urlMatcher;

    private final FeedSource feedSource;

    public ChatFactory(Application application, RepositoryProvider repositoryProvider,
                       StreamSettings settings,
                       FeedItemsSourceProvider feedItemsSourceProvider,
                       DisplayMetrics2 displayMetrics, UrlMatcher urlMatcher,
                       Executor executor, FeedSource feedSource) {
        this.repositoryProvider = repositoryProvider;
        this.executor = executor;
        this.application = application;
        this.settings = settings;
        this.feedItemsSourceProvider = feedItemsSourceProvider;
        this.displayMetrics = displayMetrics;
        this.urlMatcher = urlMatcher;
        this.feedSource = feedSource;
    }

    @Override
    public RenderedDiscussionRepository getRenderedRepository(String key) {
        // Goes through the inherited cache lookup rather than calling createChat, so what is
        // reused for a key and for how long is decided by LastKeyCache.
        return get(key);
    }

    @Override
    protected RenderedDiscussionRepository load(String key) {
        // Only the cache's hook; subclasses that want a different repository type override
        // createChat, and this stays unchanged.
        return createChat(key);
    }

    @Override
    public DiscussionRepository getRepository(String key) {
        // Nothing is cached here; the result is whatever the injected provider returns for the
        // key, independent of the rendered repository built for that key.
        return repositoryProvider.getRepository(key);
    }

    /**
     * Builds a new FeedDiscussionRepository on each call with the same key and shared collaborators; any
     * reuse comes only from the inherited cache.
     */
    protected RenderedDiscussionRepository createChat(String key) {
        return new FeedDiscussionRepository(application, key, repositoryProvider, settings,
                feedItemsSourceProvider, displayMetrics, urlMatcher, executor, feedSource);
    }

}
