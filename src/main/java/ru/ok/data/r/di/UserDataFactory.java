/*
 * Assembles the current-user repository. The session client is wrapped in UserRequests, and a file
 * cache serialises the user into current_user under the given directory.
 */
package ru.ok.data.r.di;

import java.io.File;
import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.parsers.user.UserRequests;
import ru.ok.data.currentuser.CurrentUserRepository;
import ru.ok.data.currentuser.FileCurrentUserCache;
import ru.ok.auth.AuthManager;
import ru.ok.b.fetch.TimedCache;
import ru.ok.domain.serialization.Serializer;
import ru.ok.b.user.UserRepository;

public class UserDataFactory {
    public UserRepository createUserData(AuthManager cache, TimedCache timedCache, ApiSessionClient session,
                                         Executor executor,
                                         File cacheDir) {
        UserRequests requests = new UserRequests(session);
        // Creating the File does not touch the disk. Every call with the same directory points its
        // cache at the same path, so separate repositories share one file.
        File cacheFile = new File(cacheDir, "current_user");
        FileCurrentUserCache userCache = new FileCurrentUserCache(cacheFile, new Serializer());
        return new CurrentUserRepository(cache, timedCache, requests, userCache, executor);
    }
}
