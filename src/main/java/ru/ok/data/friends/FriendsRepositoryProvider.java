/*
 * Hands out a single FriendsRepository per user id, built on first request from the shared
 * application, source, executors, cache directory and converter. Each repository is kept in a map
 * for as long as the provider lives, so repeated requests for the same user get the same instance
 * along with its live data and cache.
 */
package ru.ok.data.friends;

import android.app.Application;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.user.UserInfo;
import ru.ok.util.StringMapper;

public class FriendsRepositoryProvider implements FeedItemsSourceProvider, ru.ok.domain.friends.FriendsRepository {

    private final Application application;
    private final FriendsSource friendsSource;
    /**
     * Created on the first sourceFor call and touched only inside that synchronized method;
     * nothing removes entries.
     */
    private Map<String, FeedItemsSource> repositories;
    private StringMapper<UserInfo> converter;
    private final Executor ioExecutor;
    private final Executor callbackExecutor;
    private final File cacheDir;

    public FriendsRepositoryProvider(Application application,
                                     FriendsSource friendsSource,
                                     Executor ioExecutor,
                                     Executor callbackExecutor,
                                     File cacheDir,
                                     StringMapper<UserInfo> converter) {
        this.application = application;

        this.friendsSource = friendsSource;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.converter = converter;
        this.cacheDir = cacheDir;
    }

    @Override
    public synchronized FeedItemsSource sourceFor(String userId) {
        if (repositories == null) {
            repositories = new HashMap<>();
        }
        FeedItemsSource repository = repositories.get(userId);
        if (repository == null) {
            repository = new FriendsRepository(userId, application, friendsSource, ioExecutor,
                callbackExecutor, cacheDir, converter);
            repositories.put(userId, repository);
        }
        return repository;
    }
}
