/*
 * Serves stream pages and the stream status to the app. loadEntities resolves the signed-in uid
 * and the author, picks that account's cache, and runs a StreamLoadTask on the work executor.
 * observeEntities hands out one StreamStatusLiveData, which drives a shared StreamPollHandler
 * created on first use. Per-stream last-activity time holders are cached per uid and author,
 * backed by SharedPreferences files or by memory when those cannot be opened. An initial
 * background load for an author of type 1 also notifies the status live data once it succeeds from
 * the network.
 */
package ru.ok.data.stream;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.b.model.AuthorInfo;
import ru.ok.b.model.ItemQuery;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.PositionedEntity;
import ru.ok.b.model.ProtocolMessage;
import ru.ok.b.model.TimeHolder;
import ru.ok.domain.stream.cache.StreamCacheProvider;

public class StreamManager implements ItemRepository {

    private final Application app;
    private final StreamSource remote;
    private final Executor workExecutor;
    private final Executor ioExecutor;
    private final StreamCacheProvider policy;
    private final AuthManager connectivity;
    private final LikeInfoRepository tracker;
    private final ConnectivityProvider errorReporter;
    private final Looper looper;

    /**
     * Two-level map, uid to author to time holder. All access goes through
     * synchronized(storeCache), so each pair gets exactly one holder.
     */
    private final Map<String, Map<AuthorInfo, TimeHolder>> storeCache = new HashMap<String, Map<AuthorInfo, TimeHolder>>();

    /**
     * Volatile so the double-checked creation in getHandler publishes a fully built handler.
     */
    private volatile StreamPollHandler handler;

    /**
     * Created on the first observeEntities call and reused after that. It stays null until then,
     * and observeStream checks for that.
     */
    private StreamStatusLiveData lifecycleStatus;

    public StreamManager(Application app, StreamSource remote, StreamCacheProvider policy, AuthManager connectivity, LikeInfoRepository tracker,
                         ConnectivityProvider errorReporter, Looper looper, Executor workExecutor, Executor ioExecutor) {
        this.app = app;
        this.remote = remote;
        this.workExecutor = workExecutor;
        this.ioExecutor = ioExecutor;
        this.policy = policy;
        this.connectivity = connectivity;
        this.tracker = tracker;
        this.errorReporter = errorReporter;
        this.looper = looper;
    }

    private void observeStream(LiveData<Resource<ProtocolMessage>> result) {
        // observeForever needs the main thread, as LiveData requires. The observer stays attached
        // until it removes itself.
        result.observeForever(new Observer<Resource<ProtocolMessage>>() {
            @Override
            public void onChanged(Resource<ProtocolMessage> resource) {
                // Null and EMPTY are waited out, so the observer keeps listening until a real
                // state arrives.
                if (resource == null || resource.state == Resource.Status.EMPTY) {
                    return;
                }
                // Detaching on the first real state makes this a one-shot listener and avoids
                // leaking the forever observer.
                result.removeObserver(this);
                if (resource.state == Resource.Status.SUCCESS) {
                    // Only network results, with source 1, are passed on, and only once the status
                    // live data exists. Cached results carry source 2 and are dropped.
                    if (resource.data == null || resource.data.getSource() != 1
                            || lifecycleStatus == null) {
                        return;
                    }
                    lifecycleStatus.onStreamLoaded(resource.data);
                }
            }
        });
    }


    /**
     * Example: uid "42" opens the preferences file named by StreamPrefsNames.prefsName("42",
     * author). Any exception, including UnsupportedEncodingException from the name, falls back to
     * an in-memory holder, which reads 0 until it is set.
     */
    private TimeHolder createPrefs(String userId, AuthorInfo authorInfo) {
        TimeHolder store;
        try {
            String storeName = StreamPrefsNames.prefsName(userId, authorInfo);
            SharedPreferences prefs = app.getSharedPreferences(storeName, Context.MODE_PRIVATE);
            store = new SharedPrefsTimestamp(prefs, authorInfo);
        } catch (Exception e) {
            // falls back to memory when the preferences are unavailable
            store = new InMemoryTimestamp();
        }
        return store;
    }

    /**
     * Returns an already-set error resource, so callers without a signed-in uid get a result at
     * once. setValue requires the main thread.
     */
    private LiveData<Resource<ProtocolMessage>> emptyResult() {
        MutableLiveData result = new MutableLiveData();
        result.setValue(Resource.error(new ErrorInfo(4)));
        return result;
    }

    @Override
    public LiveData<PositionedEntity> observeEntities() {
        if (lifecycleStatus == null) {
            lifecycleStatus = new StreamStatusLiveData(this);
        }
        return lifecycleStatus;
    }

    @Override
    public LiveData<Resource<ProtocolMessage>> loadEntities(String userId, String ownerId, MediaItem policy, ItemQuery filter, LoadMoreRequest request, boolean background) {
        // The uid of the current authentication. It scopes both the cache and the time holders.
        String pkey = AuthenticationInfo.getUid(connectivity.getAuthenticationInfo());
        LiveData<Resource<ProtocolMessage>> data;
        if (pkey == null) {
            data = emptyResult();
        } else {
            AuthorInfo authorInfo;
            // Same author priority as StreamLoadTask.resolveStartReason: user id first, then owner
            // id, else the current user.
            if (userId != null) {
                authorInfo = AuthorInfo.forUser(userId);
            } else if (ownerId != null) {
                authorInfo = AuthorInfo.forOwner(ownerId);
            } else {
                authorInfo = AuthorInfo.forCurrentUser();
            }
            AsyncResult<MediaItem, ProtocolMessage> cache = this.policy.getCache(pkey, authorInfo);
            // The uid is passed as the task's stream key, so the task reads its last-activity time
            // from getTimeHolder(uid, author).
            data = new StreamLoadTask(this, remote, cache, userId, ownerId, policy, filter, workExecutor, ioExecutor, tracker,
                    request, background, pkey).execute(workExecutor);
            // Status is tied only to initial background loads for authors of type 1. Other loads
            // are returned without the extra observer.
            if (background && authorInfo.type == 1 && policy.isInitial()) {
                observeStream(data);
            }
        }
        return data;
    }

    @Override
    public TimeHolder getTimeHolder(String userId, AuthorInfo authorInfo) {
        synchronized (storeCache) {
            Map<AuthorInfo, TimeHolder> userStores = storeCache.get(userId);
            if (userStores == null) {
                userStores = new HashMap<AuthorInfo, TimeHolder>();
                storeCache.put(userId, userStores);
            }
            TimeHolder store = userStores.get(authorInfo);
            if (store == null) {
                // Created on first request and kept for the lifetime of this manager. Later calls
                // return the same holder.
                store = createPrefs(userId, authorInfo);
                userStores.put(authorInfo, store);
            }
            return store;
        }
    }

    StreamPollHandler getHandler() {
        // Double-checked locking. The volatile read skips the lock once the handler exists, and
        // the second check inside the lock stops two threads from both creating one.
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    // Polls every 60 seconds on the given looper, fetching on the work executor.
                    handler = new StreamPollHandler(60, TimeUnit.SECONDS, looper, workExecutor, errorReporter,
                            remote);
                }
            }
        }
        return handler;
    }

}
