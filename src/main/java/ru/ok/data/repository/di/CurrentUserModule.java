package ru.ok.data.repository.di;

import java.io.File;
import java.util.concurrent.Executor;

import ru.ok.auth.AuthManager;
import ru.ok.data.currentuser.CurrentUserRepository;
import ru.ok.data.currentuser.FileCurrentUserCache;
import ru.ok.data.parsers.user.UserRequests;
import ru.ok.data.repository.Api;
import ru.ok.domain.prefs.Preferences;
import ru.ok.domain.serialization.Serializer;

/**
 * The signed-in user's profile (users.getCurrentUser), cached in the file "current_user" under the
 * cache directory.
 */
public class CurrentUserModule {

    /**
     * Each call builds a new repository; preferences receive the user's locale once it is loaded.
     */
    public ru.ok.domain.user.CurrentUserRepository provideCurrentUserRepository(AuthManager authManager, Preferences preferences,
                                                                                Api api, Executor executor, File cacheDir) {
        UserRequests requests = new UserRequests(api);
        FileCurrentUserCache userCache = new FileCurrentUserCache(new File(cacheDir, "current_user"), new Serializer());
        return new CurrentUserRepository(authManager, preferences, requests, userCache, executor);
    }
}
