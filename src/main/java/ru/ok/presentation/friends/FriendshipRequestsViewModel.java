/*
 * Paged view model of friendship requests for one authenticated user. The constructor passes fixed
 * flags to PagedDataViewModel and pulls friendsRepositoryFactory in through FriendsComponent.
 * createLoader builds a FriendshipRequestsDataSource over a FeedItemsSource created lazily for
 * authenticatedUserId, so setAuthenticatedUserId must run before createLoader.
 */
package ru.ok.presentation.friends;

import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.friends.di.FriendsComponent;
import ru.ok.presentation.pagination.PagedDataViewModel;

public class FriendshipRequestsViewModel extends PagedDataViewModel<UserInfo, ForwardAnchor> {

	public FeedItemsSourceProvider friendsRepositoryFactory;

	private FeedItemsSource repository;

	private String authenticatedUserId;

	public FriendshipRequestsViewModel() {
		super(true, false);
		// FriendsComponent.factory must be set before this first runs.
		FriendsComponent.FriendsComponentHolder.component.inject(this);
	}

	private FeedItemsSource getRepository() {
		if (repository == null) {
			ensureUserIdSet();
			// Bound once; changing the user id later leaves this source in place.
			repository = friendsRepositoryFactory.sourceFor(authenticatedUserId);
		}
		return repository;
	}

	private void ensureUserIdSet() {
		if (authenticatedUserId == null) {
			throw new IllegalStateException("Must call setAuthenticatedUserId() before any use");
		}
	}

	public void setAuthenticatedUserId(String authenticatedUserId) {
		this.authenticatedUserId = authenticatedUserId;
	}

	@Override
	protected PagedSource<UserInfo, ForwardAnchor,
		Page<UserInfo, ForwardAnchor>> createLoader() {
		// Each call makes a new data source, but all of them share the one cached repository.
		return new FriendshipRequestsDataSource(getRepository());
	}
}
