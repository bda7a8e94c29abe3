/*
 * Backs RenderedFeedbackViewModel with a page size of 10, and every fetch goes through
 * repository.fetchState. The initial loadPage passes the caller's anchor with the direction flag
 * false and returns the RenderedPage resource unchanged. loadNext and loadPrevious both go through
 * the private loadPage. It notifies the request, uses DirectionalAnchor(null, 1) as the anchor,
 * and sets isBefore to false for next or true for previous. The resource is then converted with
 * PageAndPosition.toPageAndPosition. The page type is RenderedPage, so the presenter can cast
 * pages back to it.
 */
package ru.ok.presentation.feedback;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.cache.records.RecordRepository;
import ru.ok.cache.records.StorageRecord;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.render.RenderItem;

/**
 * Like FeedbackDataSource, but yields repository state as RenderedPage instead of plain pages.
 */
public class RenderedFeedbackDataSource implements PagedSource<RenderItem<StorageRecord>, DirectionalAnchor, RenderedPage<StorageRecord, DirectionalAnchor>> {

    private final RecordRepository repository;
    /**
     * Record count passed to each fetchState call; the view model passes 10.
     */
    private final int pageSize;

    public RenderedFeedbackDataSource(RecordRepository repository, int pageSize) {
        this.repository = repository;
        this.pageSize = pageSize;
    }

    public SingleLiveEvent<PageWithFlag<RenderItem<StorageRecord>, DirectionalAnchor>> getLiveData() {
        return null;
    }

    @Override
    public LiveData<Resource<RenderedPage<StorageRecord, DirectionalAnchor>>> loadPage(DirectionalAnchor param, int direction) {
        // The initial load always fetches forward (false), whatever direction is passed.
        LiveData<Resource<RenderedPage<StorageRecord, DirectionalAnchor>>> dataResource = repository.fetchState(param, pageSize, false);
        return dataResource;
    }

    @Override
    public LiveData getState() {
        return getLiveData();
    }

    @Override
    public LiveData<Resource<PageAndPosition<RenderItem<StorageRecord>, DirectionalAnchor>>> loadNext(LoadMoreRequest loadMoreRequest) {
        // false means fetch after the anchor.
        return loadPage(loadMoreRequest, false);
    }

    @Override
    public LiveData<Resource<PageAndPosition<RenderItem<StorageRecord>, DirectionalAnchor>>> loadPrevious(LoadMoreRequest loadMoreRequest) {
        // true means fetch before the anchor.
        return loadPage(loadMoreRequest, true);
    }

    private LiveData<Resource<PageAndPosition<RenderItem<StorageRecord>, DirectionalAnchor>>> loadPage(LoadMoreRequest request, boolean isBefore) {
        // A null request is allowed and simply gets no start notification.
        if (request != null) {
            request.notifyStarted();
        }
        final DirectionalAnchor requestAnchor = new DirectionalAnchor(null, 1);
        LiveData<Resource<RenderedPage<StorageRecord, DirectionalAnchor>>> dataResource = repository.fetchState(requestAnchor, pageSize, isBefore);
        // Wraps the RenderedPage resource into the PageAndPosition shape the paging caller
        // expects.
        return PageAndPosition.toPageAndPosition(dataResource);
    }

}
