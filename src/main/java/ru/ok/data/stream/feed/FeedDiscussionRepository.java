/*
 * Loads a discussion and pages of its comments from the per-account repository and renders them
 * into item lists for display. Each public call returns a LiveData that starts with an empty
 * Resource, subscribes to the repository, renders any delivered data on the IO scheduler, and
 * posts a Resource with the same state and error but rendered data. The discussion goes through
 * DiscussionRenderer and comments through the renderer that FeedSource creates for the discussion.
 */
package ru.ok.data.stream.feed;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import ru.ok.resource.Resource;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.RepositoryProvider;
import ru.ok.discussion.ui.RenderedDiscussionInfo;
import ru.ok.discussion.ui.RenderedDiscussionRepository;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.StreamSettings;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedDiscussionRepository implements RenderedDiscussionRepository {
    private final Scheduler scheduler;
    private final Application application;
    private final RepositoryProvider feedApi;
    private final String accountId;
    private final FeedItemsSourceProvider userSource;
    private final DisplayMetrics2 settings;
    private final UrlMatcher cache;
    private final StreamSettings streamRenderer;
    private final FeedSource feedSource;

    public FeedDiscussionRepository(
            Application application,
            String accountId,
            RepositoryProvider commentsApi,
            StreamSettings streamRenderer,
            FeedItemsSourceProvider userSource,
            DisplayMetrics2 settings,
            UrlMatcher cache,
            Executor ioExecutor,
            FeedSource feedSource) {
        this.feedApi = commentsApi;
        // Both subscriptions render on this scheduler, which is backed by the given executor.
        this.scheduler = Schedulers.from(ioExecutor);
        this.application = application;
        this.streamRenderer = streamRenderer;
        this.userSource = userSource;
        this.accountId = accountId;
        this.settings = settings;
        this.cache = cache;
        this.feedSource = feedSource;
    }

    @Override
    public LiveData<Resource<RenderedDiscussionInfo>> loadRenderedDiscussionInfo(Discussion discussion) {
        MutableLiveData<Resource<RenderedDiscussionInfo>> liveData = new MutableLiveData<>();
        // setValue must run on the main thread, so these methods are called there; later updates
        // use postValue because they arrive on the scheduler's threads.
        liveData.setValue(new Resource());
        feedApi.getRepository(accountId).loadDiscussionInfo(discussion)
                .observeOn(scheduler)
                .subscribe((Consumer<Resource<DiscussionInfo>>) repositoryResult -> {
                    RenderedDiscussionInfo renderResult = null;
                    // A Resource without data, such as a loading or error state, is forwarded with
                    // null rendered data but its state and error kept.
                    if (repositoryResult.data != null) {
                        renderResult = loadRenderedDiscussionInfo((DiscussionInfo) repositoryResult.data);
                    }
                    liveData.postValue(new Resource(
                            repositoryResult.state,
                            renderResult,
                            repositoryResult.errorInfo));
                });
        return liveData;
    }

    /**
     * Renders from position 0 into a fresh list, looking up the author source for this
     * repository's account on each call.
     */
    private RenderedDiscussionInfo loadRenderedDiscussionInfo(DiscussionInfo discussionInfo) {
        ArrayList<RenderItem<DiscussionInfo>> items = new ArrayList<>();
        FeedItemsSource authorSource = userSource.sourceFor(accountId);
        new DiscussionRenderer(
                discussionInfo,
                application,
                authorSource,
                settings,
                cache,
                streamRenderer).render(discussionInfo, 0, items);
        return new RenderedDiscussionInfo(discussionInfo, items);
    }

    @Override
    public LiveData<Resource<RenderedPage<Comment, ChronologicalAnchor>>> loadRenderedComments(Discussion discussion, DiscussionInfo anchor, ChronologicalAnchor anchor2, int pageSize) {
        MutableLiveData<Resource<RenderedPage<Comment, ChronologicalAnchor>>> liveData = new MutableLiveData<>();
        liveData.setValue(new Resource());
        // Same pattern as the discussion load; both anchors and the page size are forwarded
        // unchanged.
        this.feedApi.getRepository(this.accountId).loadComments(discussion, anchor, anchor2, pageSize).observeOn(this.scheduler).subscribe((Consumer<Resource<Page<Comment, ChronologicalAnchor>>>) rawCommentsResource -> {
            RenderedPage<Comment, ChronologicalAnchor> result = null;
            if (rawCommentsResource.data != null) {
                result = this.buildFeedResult(anchor, (Page) rawCommentsResource.data);
            }
            liveData.postValue(
                    new Resource(
                            rawCommentsResource.state,
                            result,
                            rawCommentsResource.errorInfo));
        });
        return liveData;
    }

    /**
     * The raw page is kept next to its rendered items in the RenderedPage.
     */
    private RenderedPage<Comment, ChronologicalAnchor> buildFeedResult(
            DiscussionInfo anchor,
            Page<Comment, ChronologicalAnchor> rawResult) {
        List<RenderItem<Comment>> renderedComments = new ArrayList<>();
        // A new renderer is created from FeedSource for every page, using the discussion passed as
        // anchor.
        this.feedSource.createRenderer(anchor).render(rawResult.getItems(), 0, renderedComments);
        return new RenderedPage<>(rawResult, renderedComments);
    }
}
