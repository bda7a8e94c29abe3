package ru.ok.presentation.stream;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.stream.binding.StreamViewVisitor;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.model.FeedContent;
import ru.ok.render.stream.model.FeedSource;
import ru.ok.resource.Resource;

/**
 * A feed as pages of render items: the current user's feed, or with setOwnerId a user's and with
 * setTargetId a group's. The first page comes from the cache when there is one, a refresh always
 * asks the server, and later pages are appended after the last one (direction 1).
 */
public class StreamViewModel extends PagedDataViewModel<RenderItem<Photo>, MediaItem> {

    /**
     * Items per page asked of the server.
     */
    private static final int PAGE_SIZE = 20;

    public FeedSource repository;

    private String ownerId;
    private String targetId;
    private StreamSource source;

    public StreamViewModel() {
        super(true, false);
        StreamViewVisitor.Holder.instance.visit(this);
    }

    /**
     * Shows the feed of this user. Set before the first load; it does not reload pages already
     * loaded.
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Shows the feed of this group.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    protected PagedSource<RenderItem<Photo>, MediaItem, FeedContent> createLoader() {
        if (source == null) {
            source = new StreamSource();
        }
        return source;
    }

    private final class StreamSource implements PagedSource<RenderItem<Photo>, MediaItem, FeedContent> {

        /**
         * The page loaded after anchor follows it, so anchor becomes the page's previous anchor and
         * the page joins the end of the list it was asked for.
         */
        @Override
        public LiveData<Resource<FeedContent>> loadPage(MediaItem anchor, int direction) {
            return Transformations.map(repository.load(ownerId, targetId, anchor, null, false), resource -> {
                if (resource != null && resource.data != null) {
                    FeedContent page = resource.data;
                    page.setContent(page.getPageAnchor(), page.getItems(), page.getNextAnchor(), anchor,
                            page.getTimestamp(), page.getOrigin());
                }
                return resource;
            });
        }

        /**
         * The first page, from the cache when it has one.
         */
        @Override
        public LiveData<Resource<PageAndPosition<RenderItem<Photo>, MediaItem>>> loadNext(LoadMoreRequest loadMoreRequest) {
            return PageAndPosition.toPageAndPosition(repository.load(ownerId, targetId, MediaItem.withCount(PAGE_SIZE), loadMoreRequest, false));
        }

        /**
         * The first page again, from the server.
         */
        @Override
        public LiveData<Resource<PageAndPosition<RenderItem<Photo>, MediaItem>>> loadPrevious(LoadMoreRequest loadMoreRequest) {
            return PageAndPosition.toPageAndPosition(repository.load(ownerId, targetId, MediaItem.withCount(PAGE_SIZE), loadMoreRequest, true));
        }

        /**
         * The feed has no page pushed to it; new items are announced by UnreadStreamViewModel.
         */
        @Override
        public LiveData<PageWithFlag<RenderItem<Photo>, MediaItem>> getState() {
            return null;
        }
    }
}
