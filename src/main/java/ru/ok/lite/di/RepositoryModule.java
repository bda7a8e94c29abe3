/*
 * Builds a FeedbackRepositoryCache from a FeedbackLoader over the session client, a
 * FeedbackStorageProvider over the given Storage, and a new sync controller. The three executors
 * and the AuthManager are passed through unchanged. Every call creates new loader, storage
 * provider and controller instances, so repositories from separate calls share only the injected
 * arguments.
 */
package ru.ok.lite.di;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.feed.FeedbackLoader;
import ru.ok.data.feedback.FeedbackRepositoryCache;
import ru.ok.data.feedback.FeedbackStorageProvider;
import ru.ok.data.syncservice.SyncServiceController;
import ru.ok.auth.AuthManager;
import ru.ok.domain.storage.Storage;
import ru.ok.cache.records.RepositoryProvider;

public class RepositoryModule {

    public RepositoryProvider provideRepository(Application application,
                                                ApiSessionClient clientConfig,
                                                Executor io,
                                                Executor network,
                                                Executor main,
                                                Storage cacheRepository,
                                                AuthManager authManager) {
        final FeedbackLoader loader = new FeedbackLoader(clientConfig);
        final FeedbackStorageProvider storageProvider = new FeedbackStorageProvider(cacheRepository);
        final SyncServiceController syncServiceController = new SyncServiceController(application);
        // The executor arguments keep the io, network, main order they arrived in.
        return new FeedbackRepositoryCache(application, loader, io, network, main, storageProvider, authManager, syncServiceController);
    }
}
