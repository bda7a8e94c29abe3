/*
 * Wires the likes stack and returns it behind a LikeFacade typed as LikeInfoRepository. A
 * LikeRepository is built from several parts: a sync controller, the connectivity source, a SQLite
 * store whose database file lives in the given directory, fixed sync parameters, both loopers and
 * a LikesApi. Every call constructs all of these afresh, so two calls never share a database
 * helper or store.
 */
package ru.ok.lite.di;

import android.app.Application;
import android.os.Looper;

import java.io.File;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.api.likes.LikesApi;
import ru.ok.data.like.LikeFacade;
import ru.ok.data.like.LikeRepository;
import ru.ok.data.like.LikeSerializer;
import ru.ok.data.storage.LikesDatabase;
import ru.ok.data.storage.SqliteLocalStore;
import ru.ok.data.syncservice.SyncServiceController;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.local.IntPair;

public class LikesModule {

    public LikeInfoRepository provideLikesManager(Application application,
                                                  ConnectivityProvider connectivityProvider,
                                                  File directory,
                                                  Looper main,
                                                  Looper worker,
                                                  ApiSessionClient sessionConfig) {
        final SyncServiceController syncServiceController = new SyncServiceController(application);
        // The database file is named likes.db inside the supplied directory.
        final LikesDatabase likesDatabase = new LikesDatabase(application, directory, "likes.db", 1);
        final SqliteLocalStore localStore = new SqliteLocalStore<>(application, likesDatabase, "dummy_uid", new LikeSerializer());
        final IntPair syncParams = new IntPair(100, 50);
        final LikesApi remote = new LikesApi(sessionConfig);
        // Main and worker loopers are forwarded in the same order the factory resolved them.
        final LikeRepository likeRepository = new LikeRepository(syncServiceController, connectivityProvider, localStore, syncParams, main, worker, remote);
        return new LikeFacade(likeRepository);
    }
}
