/*
 * Pages a discussion's comments as render items and also publishes each successfully loaded page
 * through one shared state stream. loadPage asks the rendered repository for the page at an
 * anchor. On every call it swaps the source that feeds the shared MediatorLiveEvent for one mapped
 * from the new result. As a result, getState observers only see pages from the most recent
 * loadPage, and results still arriving for earlier calls are no longer forwarded. loadNext and
 * loadPrevious both go through loadPage.
 */
package ru.ok.presentation.discussions;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.MediatorLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.discussion.ui.RenderedDiscussionRepository;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.render.RenderItem;

public class RenderedCommentsDataSourceFactory implements PagedSource<RenderItem<Comment>, ChronologicalAnchor, RenderedPage<Comment, ChronologicalAnchor>> {
    /**
     * Returned by getState. It is created once per source, so observers stay attached across loads
     * while the feeding source changes.
     */
    private MediatorLiveEvent<PageWithFlag<RenderItem<Comment>, ChronologicalAnchor>> cachedResult = new MediatorLiveEvent<>();
    /**
     * The mapped LiveData now attached to cachedResult, or null before the first loadPage. It is
     * kept so the next call can detach it.
     */
    private LiveData<PageWithFlag<RenderItem<Comment>, ChronologicalAnchor>> currentSource;
    private final Discussion discussion;
    private final DiscussionInfo discussionInfo;
    private final int pageSize;
    private final RenderedDiscussionRepository repository;

    public RenderedCommentsDataSourceFactory(RenderedDiscussionRepository repository, Discussion discussion, DiscussionInfo discussionInfo, int pageSize) {
        this.repository = repository;
        this.discussion = discussion;
        this.discussionInfo = discussionInfo;
        this.pageSize = pageSize;
    }

    @Override
    public LiveData<PageWithFlag<RenderItem<Comment>, ChronologicalAnchor>> getState() {
        return this.cachedResult;
    }

    @Override
    public LiveData<Resource<PageAndPosition<RenderItem<Comment>, ChronologicalAnchor>>> loadNext(LoadMoreRequest request) {
        // The request is consumed, but loading always starts again from FIRST_PAGE. pageSize is
        // passed as the direction, which loadPage ignores.
        if (request != null) {
            request.consume();
        }
        return PageAndPosition.toPageAndPosition(loadPage(DiscussionRepository.FIRST_PAGE, this.pageSize));
    }

    @Override
    public LiveData<Resource<PageAndPosition<RenderItem<Comment>, ChronologicalAnchor>>> loadPrevious(LoadMoreRequest request) {
        // Delegates to loadNext, so a request for earlier items also restarts at the first page.
        return loadNext(request);
    }

    @Override
    public LiveData<Resource<RenderedPage<Comment, ChronologicalAnchor>>> loadPage(ChronologicalAnchor pageToken, int direction) {
        // This LiveData is returned to the caller unchanged; the mapping built from it below only
        // feeds the shared state.
        LiveData<Resource<RenderedPage<Comment, ChronologicalAnchor>>> result = this.repository.loadRenderedComments(this.discussion, this.discussionInfo, pageToken, this.pageSize);
        // Every successfully loaded page is also published through the shared state
        if (this.currentSource != null) {
            // Detaching the old mapping stops a slow earlier load from overwriting the state after
            // a newer page has been published.
            this.cachedResult.removeSource(this.currentSource);
        }
        // The flag is always true for a mapped page, and the data is cast to a raw Page so a
        // RenderedPage fits PageWithFlag.
        this.currentSource = Transformations.map(result, resource -> resource != null && resource.state == Resource.Status.SUCCESS
                ? new PageWithFlag<RenderItem<Comment>, ChronologicalAnchor>((Page) resource.data, true)
                : null);
        this.cachedResult.addSource(this.currentSource, loadState -> {
            // Pending or failed loads map to null and are skipped, so the state keeps the last
            // successful page. Each call replaces the previous source.
            if (loadState != null) {
                this.cachedResult.setValue(loadState);
            }
        });
        return result;
    }
}
