/*
 * Supplies pages of one discussion's comments to the paging layer by converting repository
 * reactive streams into LiveData. loadNext and loadPrevious both restart from the repository's
 * first page, while loadPage fetches the page named by an anchor. Every request uses the
 * discussion, its info and the page size fixed at construction.
 */
package ru.ok.presentation.discussions;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.LiveDataReactiveStreams;

import io.reactivex.BackpressureStrategy;
import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionRepository;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;

public class CommentsDataSourceFactory implements PagedSource<Comment, ChronologicalAnchor, Page<Comment, ChronologicalAnchor>> {
    private final Discussion discussion;
    private final DiscussionInfo discussionInfo;
    private final int pageSize;
    private final DiscussionRepository repository;

    public CommentsDataSourceFactory(DiscussionRepository repository, Discussion discussion, DiscussionInfo discussionInfo, int pageSize) {
        this.repository = repository;
        this.discussion = discussion;
        this.discussionInfo = discussionInfo;
        this.pageSize = pageSize;
    }

    @Override
    public LiveData getState() {
        return getLoadState();
    }

    @Override
    public LiveData<Resource<PageAndPosition<Comment, ChronologicalAnchor>>> loadNext(LoadMoreRequest request) {
        // A null request is allowed; a present one is consumed before loading starts, whatever the
        // outcome of the load.
        if (request != null) {
            request.consume();
        }
        // The stream becomes a Flowable with the LATEST strategy, so if results arrive faster than
        // the LiveData consumes them, only the newest is kept. It is then wrapped as a page with
        // its position.
        return PageAndPosition.toPageAndPosition(LiveDataReactiveStreams.fromPublisher(this.repository.loadComments(this.discussion, this.discussionInfo, DiscussionRepository.FIRST_PAGE, this.pageSize).toFlowable(BackpressureStrategy.LATEST)));
    }

    @Override
    public LiveData<Resource<PageAndPosition<Comment, ChronologicalAnchor>>> loadPrevious(LoadMoreRequest request) {
        // Delegates to loadNext, so loading backward also yields the first page.
        return loadNext(request);
    }

    @Override
    public LiveData<Resource<Page<Comment, ChronologicalAnchor>>> loadPage(ChronologicalAnchor pageToken, int direction) {
        // The direction argument is not used; the anchor alone picks the page, and the size is
        // always the constructor's pageSize.
        return LiveDataReactiveStreams.fromPublisher(this.repository.loadComments(this.discussion, this.discussionInfo, pageToken, this.pageSize).toFlowable(BackpressureStrategy.LATEST));
    }

    public SingleLiveEvent<PageWithFlag<Comment, ChronologicalAnchor>> getLoadState() {
        return null;
    }
}
