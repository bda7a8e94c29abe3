/*
 * Builds the FeedItemsSourceProvider by wrapping the session client in a FriendsApi and creating a
 * FriendNameMapper. Both are passed, with the two executors and the store directory, to a new
 * FriendsRepositoryProvider.
 */
package ru.ok.data.storage.factory;

import android.app.Application;

import java.io.File;
import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.friends3.FriendsApi;
import ru.ok.data.friends.FriendNameMapper;
import ru.ok.data.friends.FriendsRepositoryProvider;
import ru.ok.feed.stream.FeedItemsSourceProvider;

public class StorageModule {
    /**
     * The method is package-private, which lets StorageModule_Factory in the same package call it.
     */
    FeedItemsSourceProvider createStorage(Application application, ApiSessionClient dataSource, Executor executor,
                                          Executor callbackExecutor, File storeDir) {
        FriendsApi friendsApi = new FriendsApi(dataSource);
        FriendNameMapper friendNameMapper = new FriendNameMapper();
        return new FriendsRepositoryProvider(application, friendsApi, executor, callbackExecutor, storeDir, friendNameMapper);
    }
}
