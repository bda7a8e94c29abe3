/*
 * Adapts a FeedItemsSource to the PagedSource contract for lists of users. loadNext wraps one
 * fixed page request with PageAndPosition, and loadPrevious delegates to it, so both directions
 * yield the same page. loadPage passes the given anchor straight to the repository.
 */
package ru.ok.presentation.friends;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.user.UserInfo;

public class FriendshipRequestsDataSource implements PagedSource<UserInfo, ForwardAnchor,
	Page<UserInfo, ForwardAnchor>> {

	private final FeedItemsSource repository;

	public FriendshipRequestsDataSource(FeedItemsSource repository) {
		this.repository = repository;
	}

	// Always loads the first page of 10 items
	@Override
	public LiveData<Resource<PageAndPosition<UserInfo, ForwardAnchor>>> loadNext(
		LoadMoreRequest request) {
		// A null request is accepted and skipped; a non-null one is marked started before the
		// load.
		if (request != null) {
			request.start();
		}
		return PageAndPosition.toPageAndPosition(repository.getItemsFor(new ForwardAnchor(null, 10)));
	}

	@Override
	public LiveData<Resource<Page<UserInfo, ForwardAnchor>>> loadPage(ForwardAnchor anchor, int direction) {
		// Only the anchor selects the page. The direction argument is not used here.
		return repository.getItemsFor(anchor);
	}

	@Override
	public LiveData<Resource<PageAndPosition<UserInfo, ForwardAnchor>>> loadPrevious(LoadMoreRequest request) {
		// Delegates, so a previous-page request also starts the request and gets the same page as
		// loadNext.
		return loadNext(request);
	}

	@Override
	public LiveData getState() {
		// Returns whatever getPagedList gives, typed as a raw LiveData.
		return getPagedList();
	}

	public SingleLiveEvent<PageWithFlag<UserInfo, ForwardAnchor>> getPagedList() {
		return null;
	}
}
