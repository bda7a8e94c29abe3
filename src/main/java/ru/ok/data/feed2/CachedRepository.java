/*
 * Serves DiscussionRepository requests from a DataSource, running every load on the executor given
 * at construction. Each feed request gets a new FeedLoader whose result comes back as LiveData,
 * and each comment-page request gets a new CommentsPageTask returned as an Observable. Discussion
 * info is the one result it reuses: the Observable built for a Discussion is kept in a cache so
 * later requests for that Discussion get the same task instead of a new load.
 */
package ru.ok.data.feed2;

import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

import ru.ok.data.WeakValueCache;
import ru.ok.resource.Resource;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import io.reactivex.Observable;

public class CachedRepository implements DiscussionRepository {

    protected final DataSource source;

    protected final String key;

    protected final Executor executor;

    /**
     * Keyed by Discussion, so reuse depends on how Discussion defines equality; it is only touched
     * while holding its own monitor.
     */
    protected final WeakValueCache<Discussion, Observable<Resource<DiscussionInfo>>> cache =
            new WeakValueCache<>();

    public CachedRepository(DataSource source, String key, Executor executor) {
        this.source = source;
        this.key = key;
        this.executor = executor;
    }

    @Override
    public LiveData<Resource<Page<DiscussionInfo, ForwardAnchor>>>
    observeDiscussions(ForwardAnchor request) {
        return new FeedLoader(source, request).execute(executor);
    }

    @Override
    public Observable<Resource<DiscussionInfo>> loadDiscussionInfo(Discussion request) {
        // The lock makes the lookup and the put one step, so two threads asking for the same
        // Discussion at once get one shared Observable rather than each starting a load.
        synchronized (cache) {
            Observable<Resource<DiscussionInfo>> task = cache.get(request);
            if (task == null) {
                task = new InfoLoader(source, request).toObservable(executor);
                cache.put(request, task);
            }
            return task;
        }
    }

    @Override
    public Observable<Resource<Page<Comment, ChronologicalAnchor>>>
    loadComments(Discussion request, DiscussionInfo context,
                                                    ChronologicalAnchor options, int page) {
        // Not cached: the same discussion, anchor and page asked twice builds and runs two tasks.
        return new CommentsPageTask(source, request, context, options, page).toObservable(executor);
    }

}
