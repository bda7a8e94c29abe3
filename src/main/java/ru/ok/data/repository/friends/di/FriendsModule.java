package ru.ok.data.repository.friends.di;

import android.app.Application;

import java.io.File;
import java.util.concurrent.Executor;

import ru.ok.data.friends.FriendNameMapper;
import ru.ok.data.friends.FriendsRepositoryProvider;
import ru.ok.data.friends3.FriendsApi;
import ru.ok.data.repository.Api;
import ru.ok.domain.friends.FriendsRepository;

/**
 * The friends of each user (friends.getDiff, friends.getRequests), cached per user in SQLite under
 * the files directory.
 */
public class FriendsModule {

    /**
     * Every call builds a new provider with its own FriendsApi over api and a new FriendNameMapper.
     * Loads run on networkExecutor, cache writes on prefsExecutor.
     */
    public FriendsRepository provideFriendsRepository(Application application, Api api, Executor networkExecutor,
                                                      Executor prefsExecutor, File filesDir) {
        return new FriendsRepositoryProvider(application, new FriendsApi(api), networkExecutor, prefsExecutor,
                filesDir, new FriendNameMapper());
    }
}
