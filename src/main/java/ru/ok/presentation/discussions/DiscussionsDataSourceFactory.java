/*
 * Supplies pages of the discussion list to the paging layer directly from the repository's
 * LiveData, with no stream conversion. Initial loads from either direction build a new anchor from
 * null and the configured page size. Later pages use whatever anchor the paging layer passes back.
 */
package ru.ok.presentation.discussions;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;

public class DiscussionsDataSourceFactory implements PagedSource<DiscussionInfo, ForwardAnchor, Page<DiscussionInfo, ForwardAnchor>> {
    private final int pageSize;
    private final DiscussionRepository repository;

    public DiscussionsDataSourceFactory(DiscussionRepository repository, int pageSize) {
        this.repository = repository;
        this.pageSize = pageSize;
    }

    @Override
    public LiveData getState() {
        return getLoadState();
    }

    @Override
    public LiveData<Resource<PageAndPosition<DiscussionInfo, ForwardAnchor>>> loadNext(LoadMoreRequest request) {
        // A null request is accepted; a given one is consumed before the load.
        if (request != null) {
            request.consume();
        }
        // A fresh anchor is built on every call, so repeated calls ask for the same starting page;
        // the result is wrapped as a page with its position.
        return PageAndPosition.toPageAndPosition(this.repository.observeDiscussions(new ForwardAnchor(null, this.pageSize)));
    }

    @Override
    public LiveData<Resource<PageAndPosition<DiscussionInfo, ForwardAnchor>>> loadPrevious(LoadMoreRequest request) {
        // Delegates to loadNext, so backward loading also returns the starting page.
        return loadNext(request);
    }

    @Override
    public LiveData<Resource<Page<DiscussionInfo, ForwardAnchor>>> loadPage(ForwardAnchor pageToken, int direction) {
        // pageSize takes effect only through the anchor built in loadNext; here the token is
        // passed as it is, and direction is ignored.
        return this.repository.observeDiscussions(pageToken);
    }

    public SingleLiveEvent<PageWithFlag<DiscussionInfo, ForwardAnchor>> getLoadState() {
        return null;
    }
}
