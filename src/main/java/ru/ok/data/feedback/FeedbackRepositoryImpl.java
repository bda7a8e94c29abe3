/*
 * Serves one key's feedback pages as LiveData, backed by two caches opened lazily from the
 * FeedEventSource. The page cache serves paged fetches through FeedbackPageLoader, and the unseen
 * cache holds the newest first page. getUnseenPage reads the unseen cache once on cacheExecutor
 * and posts the result to pageLiveData on mainExecutor; observeState maps that LiveData to
 * RenderedPage with FeedbackRenderer. clear refetches the first page on workExecutor and, if it
 * differs from the cached one, stores and posts it. setCallback and removeCallback drop the shown
 * page once a page at least as new arrives. LiveData.setValue must run on the main thread, so the
 * lazily built LiveData fields are only touched there.
 */
package ru.ok.data.feedback;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import ru.ok.android.json.stream.JsonStreamException;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.auth.AuthManager;
import ru.ok.domain.auth.AuthUtils;
import ru.ok.model.error.ErrorInfo;
import ru.ok.cache.records.RecordRepository;
import ru.ok.cache.records.StorageRecord;
import ru.ok.feed.event.source.FeedEventSource;
import ru.ok.b.listener.ActionListener;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.storage.ComposeException;
import ru.ok.render.RenderItem;
import ru.ok.util.StringUtils;

public class FeedbackRepositoryImpl implements RecordRepository
{
    private static final String TAG = "Feedback";

    private final PageSource source;
    private final FeedEventSource storageFactory;
    private final Application application;
    private final AuthManager session;
    private final Executor workExecutor;
    private final Executor cacheExecutor;
    private final Executor mainExecutor;
    private final String key;
    private final ActionListener loadingTracker;

    private FeedbackRenderer renderer;
    private MutableLiveData<Page<StorageRecord, DirectionalAnchor>> pageLiveData;
    private SingleLiveEvent<RenderedPage<StorageRecord, DirectionalAnchor>> updates;
    private LiveData<RenderedPage<StorageRecord, DirectionalAnchor>> unseenLiveData;
    /**
     * Both caches are volatile so that the double-checked getters below publish a fully opened
     * cache to every executor thread.
     */
    private volatile AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> pageCache;
    private volatile AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> unseenCache;
    /**
     * Set before the cache read is scheduled, so only the first getUnseenPage call starts a read,
     * even if that read later fails.
     */
    private volatile boolean unseenLoaded;

    public FeedbackRepositoryImpl(String key, Application application, PageSource source, Executor workExecutor, Executor cacheExecutor,
            Executor mainExecutor, FeedEventSource storageFactory, AuthManager session, ActionListener loadingTracker)
    {
        this.key = key;
        this.application = application;
        this.source = source;
        this.workExecutor = workExecutor;
        this.cacheExecutor = cacheExecutor;
        this.mainExecutor = mainExecutor;
        this.storageFactory = storageFactory;
        this.session = session;
        this.loadingTracker = loadingTracker;
    }

    /**
     * For example: an empty or null update gives false; an empty current page gives true; an
     * update with timestamp 90 against current 100 gives false. With equal or newer timestamps,
     * the result depends only on whether the first records differ.
     */
    private boolean shouldReplace(Page<StorageRecord, DirectionalAnchor> update, Page<StorageRecord, DirectionalAnchor> current)
    {
        if (update == null || update.getElementCount() == 0)
        {
            return false;
        }
        else if (current == null || current.getElementCount() == 0)
        {
            return true;
        }
        else if (update.getTimestamp() < current.getTimestamp())
        {
            return false;
        }
        else
        {
            return !isSameItem(update.getItems().get(0), current.getItems().get(0));
        }
    }

    private boolean isSameItem(StorageRecord what, StorageRecord target)
    {
        // Two records count as the same only when timestamp, order, all three keys, limit and
        // count all match.
        return what.getTimestamp() == target.getTimestamp() && what.getOrder() == target.getOrder() && StringUtils.equalStrings(what.getSecondaryKey(), target.getSecondaryKey()) && StringUtils.equalStrings(what.getTertiaryKey(), target.getTertiaryKey()) && StringUtils.equalStrings(what.getPrimaryKey(), target.getPrimaryKey()) && what.getLimit() == target.getLimit() && what.getCount() == target.getCount();
    }

    private boolean clearStaleCache(long timestamp)
    {
        // Returns false before any LiveData exists, so nothing is cleared ahead of the first
        // getUnseenPage call.
        if (pageLiveData == null)
        {
            return false;
        }

        Page<StorageRecord, DirectionalAnchor> currentPage = pageLiveData.getValue();
        // A missing current page counts as timestamp 0, so any non-negative timestamp clears it.
        // With a current page at 500, timestamp 600 clears it and timestamp 400 keeps it.
        long cachedTimestamp = currentPage == null ? 0L : currentPage.getTimestamp();
        if (cachedTimestamp <= timestamp)
        {
            // Clearing runs on the cache executor and its failure is ignored, while the LiveData
            // is emptied right away on the calling thread.
            cacheExecutor.execute(() ->
            {
                try
                {
                    getUnseenCache().clear(timestamp);
                }
                catch (ComposeException e)
                {
                }
            });
            pageLiveData.setValue((Page<StorageRecord, DirectionalAnchor>) null);
            return true;
        }
        return false;
    }

    private RenderedPage<StorageRecord, DirectionalAnchor> buildResult(Page<
            StorageRecord, DirectionalAnchor> data)
    {
        if (data == null)
        {
            return null;
        }
        // The renderer is created on first use and kept; a null page maps to null without creating
        // it.
        FeedbackRenderer renderer = this.renderer;
        if (renderer == null)
        {
            this.renderer = renderer = new FeedbackRenderer(application);
        }

        List<RenderItem<StorageRecord>> items = new ArrayList<>();
        List<StorageRecord> feedEvents = data.getItems();
        int N = feedEvents.size();
        for (int pos = 0; pos < N; pos++)
        {
            // Every record is rendered with position 0.
            renderer.render(feedEvents.get(pos), 0, items);
        }

        return new RenderedPage<>(data, items);
    }

    /**
     * Creates the shared LiveData on first call and replaces its value only with a strictly newer
     * page. For example, with current 100 and cached 100 the value stays as it is; a null argument
     * only returns the LiveData.
     */
    private LiveData<Page<StorageRecord, DirectionalAnchor>> postPage(Page<
            StorageRecord, DirectionalAnchor> cached)
    {
        if (pageLiveData == null)
        {
            pageLiveData = new MutableLiveData<>();
        }
        if (cached != null)
        {
            Page<StorageRecord, DirectionalAnchor> current = pageLiveData.getValue();
            if (current == null || current.getTimestamp() < cached.getTimestamp())
            {
                pageLiveData.setValue(cached);
            }
        }
        return pageLiveData;
    }

    private <T extends Object> LiveData<Resource<T>> errorLiveData()
    {
        MutableLiveData<Resource<T>> errorData = new MutableLiveData<>();
        // Returns a LiveData that already holds an error with code 4, so observers see it as soon
        // as they attach.
        errorData.setValue(Resource.error(new ErrorInfo(4)));
        return errorData;
    }

    private AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> getPageCache()
    {
        if (this.pageCache == null)
        {
            // The lock and re-check make the cache open at most once per repository, even with
            // calls coming from several executors.
            synchronized (this)
            {
                if (this.pageCache == null)
                {
                    this.pageCache = storageFactory.openPageCache(key);
                }
            }
        }
        return pageCache;
    }

    private AsyncResult<DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> getUnseenCache()
    {
        if (this.unseenCache == null)
        {
            synchronized (this)
            {
                if (this.unseenCache == null)
                {
                    this.unseenCache = storageFactory.openUnreadCache(key);
                }
            }
        }
        return unseenCache;
    }

    private void fetchAndCachePage()
    {
        // A null anchor with direction 1 addresses the first page, the same entry getUnseenPage
        // reads.
        DirectionalAnchor anchor = new DirectionalAnchor(null, 1);
        Page<StorageRecord, DirectionalAnchor> serverPage;
        try
        {
            serverPage = source.loadPage(anchor, 10);
        }
        catch (IOException | JsonStreamException e)
        {
            // A network or parse failure leaves serverPage null, and shouldReplace then rejects
            // it, so the method ends without changes.
            serverPage = null;
        }
        Page<StorageRecord, DirectionalAnchor> cachedPage = null;
        try
        {
            // The server page is compared with the page cache entry but written to the unseen
            // cache below. A failed read leaves cachedPage null, so any non-empty server page is
            // accepted.
            cachedPage = getPageCache().get(anchor);
        }
        catch (ComposeException e)
        {
        }

        if (shouldReplace(serverPage, cachedPage))
        {
            try
            {
                getUnseenCache().put(anchor, serverPage, serverPage.getTimestamp());
            }
            catch (ComposeException e)
            {
            }

            final Page<StorageRecord, DirectionalAnchor> finalServerPage = serverPage;
            // postPage calls setValue, so it must run on the main executor instead of this worker
            // thread.
            mainExecutor.execute(() -> postPage(finalServerPage));
        }
    }

    public LiveData<Page<StorageRecord, DirectionalAnchor>> getUnseenPage()
    {
        if (!unseenLoaded)
        {
            synchronized (this)
            {
                if (!unseenLoaded)
                {
                    unseenLoaded = true;
                    // The read runs on the cache executor. A failure is only logged, and because
                    // the flag is already set, it is never retried.
                    cacheExecutor.execute(() ->
                    {
                        try
                        {
                            Page<StorageRecord, DirectionalAnchor> cachedPage = getUnseenCache().get(new DirectionalAnchor(null, 1));
                            mainExecutor.execute(() -> postPage(cachedPage));
                        }
                        catch (ComposeException e)
                        {
                            Log.e(TAG, "FeedbackRepositoryImpl.getUnseenPage<FeedbackEvent, DirectionalAnchor>: Failed to read from cache: " + e, e);
                        }
                    });
                }
            }
        }
        // Returns the LiveData at once; the cached page arrives later through the posted postPage
        // call.
        return postPage(null);
    }

    @Override
    public void setCallback(RenderedPage<StorageRecord, DirectionalAnchor> callback)
    {
        // Only a state-1 page at the head of the list, where the anchor is null, can clear the
        // shown page.
        if (callback.getState() == 1 && callback.getAnchor().anchor == null)
        {

            clearStaleCache(callback.getTimestamp());
        }
    }

    @Override
    public LiveData<RenderedPage<StorageRecord, DirectionalAnchor>> observeState()
    {
        if (unseenLiveData == null)
        {
            // The mapping is built once, and every later caller shares the same LiveData.
            unseenLiveData = Transformations.map(
                    getUnseenPage(),
                    this::buildResult);
        }
        return unseenLiveData;
    }

    @Override
    public void removeCallback(RenderedPage<StorageRecord, DirectionalAnchor> remove)
    {
        // The follow-up steps run only when the shown page was actually dropped.
        if (clearStaleCache(remove.getTimestamp()))
        {
            if (updates != null)
            {
                // The event is emitted only if getLiveState has already created the updates
                // stream.
                updates.setValue(remove);
            }

            cacheExecutor.execute(() ->
            {
                DirectionalAnchor anchor = remove.getAnchor();
                Page<StorageRecord, DirectionalAnchor> page = remove.getPage();
                try
                {
                    // The page is stored under its own anchor and timestamp on the cache executor;
                    // write errors are ignored.
                    getPageCache().put(anchor, page, page.getTimestamp());
                }
                catch (ComposeException e)
                {
                }
            });
        }
    }

    @Override
    public SingleLiveEvent<RenderedPage<StorageRecord, DirectionalAnchor>> getLiveState()
    {
        if (updates == null)
        {
            updates = new SingleLiveEvent<>();
        }
        return updates;
    }

    @Override
    public LiveData<Resource<RenderedPage<StorageRecord, DirectionalAnchor>>> fetchState(DirectionalAnchor anchor, int limit, boolean now)
    {
        // Each loader Resource is translated: null stays null, EMPTY becomes an empty Resource,
        // SUCCESS is rendered into a RenderedPage, and every other state becomes an error carrying
        // the same errorInfo.
        return Transformations.map(fetchPage(anchor, limit, now),
                resource -> {
                    if (resource == null) return null;

                    switch (resource.state)
                    {
                        case Resource.Status.EMPTY:
                            return new Resource<>();
                        case Resource.Status.SUCCESS:
                            Page<StorageRecord, DirectionalAnchor> page = resource.data;
                            RenderedPage<StorageRecord, DirectionalAnchor> result = buildResult(page);
                            return Resource.success(result);
                        default:
                            return Resource.error(resource.errorInfo);
                    }
                });
    }

    @Override
    public LiveData<Resource<Page<StorageRecord, DirectionalAnchor>>> fetchPage(DirectionalAnchor anchor, int limit, boolean now)
    {
        // Without a user id, no loader is started and the caller immediately gets an error
        // LiveData.
        if (AuthUtils.getUid(session.getAuthenticationInfo()) == null)
        {
            return errorLiveData();
        }
        // workExecutor runs the work, and cacheExecutor is passed as the caller executor; the
        // loader shares this repository's page cache.
        return new FeedbackPageLoader(
                source, getPageCache(), anchor,
                limit, workExecutor, cacheExecutor,
                now).execute(workExecutor);
    }

    /**
     * Reloads the first page in the background and caches it when it has changed.
     */
    @Override
    public void clear()
    {
        // onStart is called before scheduling, and onStop runs in finally, so every start is
        // matched by a stop even if the fetch throws.
        loadingTracker.onStart();
        workExecutor.execute(() ->
        {
            try
            {
                fetchAndCachePage();
            }
            finally
            {
                loadingTracker.onStop();
            }
        });
    }
}
