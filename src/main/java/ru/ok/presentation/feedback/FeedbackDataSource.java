/*
 * Paged source of StorageRecord items backed by a RecordRepository, with a fixed page size for
 * every fetch. loadPage, the initial load, passes the caller's anchor to fetchPage with the
 * direction flag false and returns the page resource as is. loadNext and loadPrevious share a
 * private loadPage. It notifies the request, builds DirectionalAnchor(null, 1), and calls
 * fetchPage with the flag false for next or true for previous. RecordList.mapToItems then converts
 * the result into PageAndPosition form. FeedbackViewModel creates it with a page size of 10.
 */
package ru.ok.presentation.feedback;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.cache.records.RecordList;
import ru.ok.cache.records.RecordRepository;
import ru.ok.cache.records.StorageRecord;

public class FeedbackDataSource implements PagedSource<StorageRecord, DirectionalAnchor, Page<StorageRecord, DirectionalAnchor>> {

    private final RecordRepository repository;
    /**
     * Number of records asked for in each fetchPage call; FeedbackViewModel passes 10.
     */
    private final int pageSize;

    public FeedbackDataSource(RecordRepository repository, int pageSize) {
        this.repository = repository;
        this.pageSize = pageSize;
    }

    public SingleLiveEvent<PageWithFlag<StorageRecord, DirectionalAnchor>> getLiveData() {
        return null;
    }

    @Override
    public LiveData<Resource<Page<StorageRecord, DirectionalAnchor>>> loadPage(DirectionalAnchor param, int direction) {
        // The initial load always fetches forward (false), whatever direction is passed.
        LiveData<Resource<Page<StorageRecord, DirectionalAnchor>>> dataResource = repository.fetchPage(param, pageSize, false);
        return dataResource;
    }

    @Override
    public LiveData getState() {
        return getLiveData();
    }

    @Override
    public LiveData<Resource<PageAndPosition<StorageRecord, DirectionalAnchor>>> loadNext(LoadMoreRequest loadMoreRequest) {
        // false is the isBefore flag, so the next page is fetched after the anchor.
        return loadPage(loadMoreRequest, false);
    }

    @Override
    public LiveData<Resource<PageAndPosition<StorageRecord, DirectionalAnchor>>> loadPrevious(LoadMoreRequest loadMoreRequest) {
        // true is the isBefore flag, so the page is fetched before the anchor.
        return loadPage(loadMoreRequest, true);
    }

    private LiveData<Resource<PageAndPosition<StorageRecord, DirectionalAnchor>>> loadPage(LoadMoreRequest request, boolean isBefore) {
        // The request may be null; only a non-null one is told that loading started.
        if (request != null) {
            request.notifyStarted();
        }
        final DirectionalAnchor requestAnchor = new DirectionalAnchor(null, 1);
        LiveData<Resource<Page<StorageRecord, DirectionalAnchor>>> dataResource =
                repository.fetchPage(requestAnchor, pageSize, isBefore);
        // Converts the Page resource into the PageAndPosition resource that loadNext and
        // loadPrevious return.
        return RecordList.mapToItems(dataResource);
    }
}
