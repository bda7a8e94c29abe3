/*
 * Loads the users who liked one item, described by the LikeInfo given at construction, by asking
 * the like repository for pages. Every load, forward or backward, fetches the same first page, and
 * that page is wrapped with a position for the paging code.
 */
package ru.ok.presentation.reactions;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.domain.likes.LikeRepository;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.user.UserInfo;

public class UsersLikedDataSource
        implements PagedSource<UserInfo, DirectionalAnchor, Page<UserInfo, DirectionalAnchor>> {

    private final LikeRepository likeRepository;
    private final LikeInfo likeInfo;

    public UsersLikedDataSource(LikeRepository likeRepository, LikeInfo likeInfo) {
        this.likeRepository = likeRepository;
        this.likeInfo = likeInfo;
    }

    @Override
    public LiveData<PageWithFlag<UserInfo, DirectionalAnchor>> getState() {
        return null;
    }

    // Always loads from the first anchor.
    @Override
    public LiveData<Resource<PageAndPosition<UserInfo, DirectionalAnchor>>> loadNext(LoadMoreRequest r) {
        // The request may be null; when one is given, it is told that loading has started before
        // the fetch is issued.
        if (r != null) {
            r.notifyLoading();
        }
        return PageAndPosition.toPageAndPosition(loadPage(new DirectionalAnchor(null, 1), 1));
    }

    // The requested page size is ignored; 20 items are requested each time.
    @Override
    public LiveData<Resource<Page<UserInfo, DirectionalAnchor>>> loadPage(DirectionalAnchor anchor, int direction) {
        return likeRepository.getUsersLiked(likeInfo, anchor, 20);
    }

    @Override
    public LiveData<Resource<PageAndPosition<UserInfo, DirectionalAnchor>>> loadPrevious(LoadMoreRequest r) {
        // Backward loads reuse loadNext, so they also request the page at the first anchor and
        // notify the request the same way.
        return loadNext(r);
    }
}
