/*
 * Loads one stream page for a given user, a given owner or the current user, either from the
 * per-account cache or from the remote source. Both paths collect like ids from the entities in
 * the result and report them to the like tracker, flagged by whether the data came from the
 * network. For an initial page, the remote request carries a start reason derived from this
 * stream's stored last-activity time. A fetched result is written back to the cache with the
 * current time.
 */
package ru.ok.data.stream;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.data.LiveDataLoadTask;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.storage.ComposeException;
import ru.ok.b.model.AuthorInfo;
import ru.ok.b.model.ItemQuery;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.ProtocolMessage;
import ru.ok.b.model.TimeHolder;

/**
 * load reads the cache for this policy, compute fetches from the source, and onResult writes
 * the given result into the cache.
 */
public class StreamLoadTask extends LiveDataLoadTask {

    private final ItemRepository store;
    private final StreamSource source;
    /**
     * Per-account cache keyed by page policy. StreamManager hands it over already scoped to the
     * uid and author.
     */
    private final AsyncResult<MediaItem, ProtocolMessage> cache;
    private final LikeInfoRepository tracker;
    /**
     * At most one of userId and ownerId selects the author. If both are null, the current user is
     * meant.
     */
    private final String userId;
    private final String ownerId;
    /**
     * Cache key for reads and writes. Its isInitial() decides whether fetchRemote sends a start
     * reason.
     */
    private final MediaItem policy;
    /**
     * StreamManager passes the account uid here. It is the first key used to look up the
     * last-activity time holder.
     */
    private final String streamKey;
    private final ItemQuery filter;

    protected StreamLoadTask(ItemRepository store, StreamSource source, AsyncResult<MediaItem, ProtocolMessage> cache,
                          String userId, String ownerId, MediaItem policy, ItemQuery filter, Executor workExecutor, Executor cbExecutor,
                          LikeInfoRepository tracker, LoadMoreRequest request, boolean background, String streamKey) {
        super(workExecutor, cbExecutor, request, background);
        this.store = store;
        this.source = source;
        this.cache = cache;
        this.tracker = tracker;
        this.userId = userId;
        this.ownerId = ownerId;
        this.policy = policy;
        this.streamKey = streamKey;
        this.filter = filter;
    }

    /**
     * Gathers the likeId of every AbstractEntity owner in the result's entity map. The tracker is
     * called only when at least one id was found, so a null or empty result, or one without like
     * info, makes no call. The time is captured before the fetch.
     */
    private void trackCacheEntries(ProtocolMessage result, boolean remote, long time) {
        ArrayList<String> likeIds = null;
        if (result != null && result.entities != null) {
            for (Object entity : result.entities.values()) {
                if (entity instanceof AbstractEntity) {
                    AbstractEntity abstractEntity = (AbstractEntity) entity;
                    LikeInfo likeInfo = abstractEntity.getOwner();
                    if (likeInfo != null && likeInfo.likeId != null) {
                        // The list is allocated lazily, so a result without like ids allocates
                        // nothing.
                        if (likeIds == null) {
                            likeIds = new ArrayList<>();
                        }
                        likeIds.add(likeInfo.likeId);
                    }
                }
            }
        }
        if (likeIds != null) {
            onBeforeTrack();
            tracker.updateCounts(likeIds, remote, time);
        }
    }

    /**
     * Empty hook that runs just before the tracker update.
     */
    private void onBeforeTrack() {

    }

    private String resolveStartReason() {
        AuthorInfo id;
        // This must pick the same author as StreamManager.loadEntities so the time holder matches
        // the cache. userId wins over ownerId, and both null means the current user.
        if (userId == null && ownerId == null) {
            id = AuthorInfo.forCurrentUser();
        } else if (userId != null) {
            id = AuthorInfo.forUser(userId);
        } else {
            id = AuthorInfo.forOwner(ownerId);
        }

        TimeHolder lastActivityContainer = store.getTimeHolder(streamKey, id);
        long lastActivity = lastActivityContainer.getTime();
        String startReason;
        // Example: a stored time of 1500 with background true gives "USER_REQUEST", and with
        // background false gives "SESSION_START". A stored 0, as in a new or in-memory holder,
        // gives "FIRST_START".
        if (lastActivity > 0) {
            startReason = background ? "USER_REQUEST" : "SESSION_START";
        } else {
            startReason = "FIRST_START";
        }
        return startReason;
    }

    @Override
    protected Object compute() {
        return fetchRemote();
    }

    @Override
    protected void onResult(Object object) throws ComposeException {
        // The cast assumes the object is the ProtocolMessage returned by compute.
        ProtocolMessage result = (ProtocolMessage) object;
        saveResult(result);
    }

    protected void saveResult(ProtocolMessage result) throws ComposeException {
        // The entry is stamped with the write time, not with the time of the fetch.
        cache.put(policy, result, System.currentTimeMillis());
    }

    @Override
    protected Object load() throws ComposeException {
        return fetchLocal();
    }

    protected ProtocolMessage fetchRemote() {
        long time = System.currentTimeMillis();
        // Only initial pages look up the last-activity time. Later pages send a null reason.
        String startReason = policy.isInitial() ? resolveStartReason() : null;
        ProtocolMessage result = source.fetchStream(userId, ownerId, policy, filter,startReason);
        // Passes remote=true, so the tracker can tell network counts from cached ones.
        trackCacheEntries(result, true, time);
        return result;
    }

    protected ProtocolMessage fetchLocal() throws ComposeException {
        long time = System.currentTimeMillis();
        ProtocolMessage result = cache.get(policy);
        if (result != null) {
            // Marks the result as coming from the cache. StreamManager.observeStream ignores any
            // result whose source is not 1, so cached pages never reach the status live data.
            result.setSource(2);
        }
        trackCacheEntries(result, false, time);
        return result;
    }
}
