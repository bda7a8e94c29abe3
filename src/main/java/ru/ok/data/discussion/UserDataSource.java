/*
 * Gives out the comments repository for a discussion key. Both create and getRepository return
 * what the inherited get gives for that key, and load builds a new
 * DiscussionCommentsRepositoryImpl over the shared store, config, serializer, timestamp resolver
 * and executor. The same object is returned cast to two interfaces.
 */
package ru.ok.data.discussion;

import java.util.concurrent.Executor;

import ru.ok.b.comment.CommentsRepository;
import ru.ok.b.comment.CommentsRepositoryFactory;
import ru.ok.composer.ComposedEntityRepositoryProvider;
import ru.ok.data.LastKeyCache;
import ru.ok.data.feed2.DataSource;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.b.time.Timestamped;
import ru.ok.b.user.UserRepository;

public class UserDataSource extends LastKeyCache implements CommentsRepositoryFactory {
    private final DataSource store;
    private final ComposedEntityRepositoryProvider config;
    private final Executor executor;
    private final Timestamped resolver;
    private final UserRepository serializer;

    public UserDataSource(DataSource store, ComposedEntityRepositoryProvider config,
                          Timestamped resolver, UserRepository serializer, Executor executor) {
        this.store = store;
        this.config = config;
        this.executor = executor;
        this.resolver = resolver;
        this.serializer = serializer;
    }

    @Override
    public CommentsRepository create(String key) {
        // Whatever load produced must implement both CommentsRepository and DiscussionRepository,
        // or one of the two casts fails.
        return (CommentsRepository) get(key);
    }

    @Override
    protected Object load(Object key) {
        return createRequest((String) key);
    }

    @Override
    public DiscussionRepository getRepository(String key) {
        return (DiscussionRepository) get(key);
    }

    /**
     * An override must still return an object that is also a DiscussionRepository for
     * getRepository to work.
     */
    protected CommentsRepository createRequest(String key) {
        return new DiscussionCommentsRepositoryImpl(store, key, config, serializer, resolver, executor);
    }
}
