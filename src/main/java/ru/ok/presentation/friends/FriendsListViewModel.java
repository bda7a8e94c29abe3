/*
 * Holds the friends list for one authenticated user and creates its FeedItemsSource lazily from
 * the injected provider. setAuthenticatedUserId must come before getFriends or refresh, or
 * ensureUserIdSet throws IllegalStateException.
 */
package ru.ok.presentation.friends;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import java.util.List;

import ru.ok.resource.Resource;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.friends.di.FriendsComponent;

public class FriendsListViewModel extends ViewModel {

	private FeedItemsSource repository;

	public FeedItemsSourceProvider friendsRepositoryFactory;

	private LiveData<Resource<List<UserInfo>>> friends;

	private String authenticatedUserId;

	public FriendsListViewModel() {
		// Fills friendsRepositoryFactory; FriendsComponent.factory must already be set.
		FriendsComponent.FriendsComponentHolder.component.inject(this);
	}

	private FeedItemsSource getRepository() {
		if (repository == null) {
			ensureUserIdSet();
			// The source is bound to the id at first use; a later setAuthenticatedUserId call does
			// not replace it.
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

	public LiveData<Resource<List<UserInfo>>> getFriends() {
		if (friends == null) {
			// Cached so repeated calls return the same LiveData stream.
			friends = getRepository().getItems();
		}
		return friends;
	}

	public void refresh() {
		getRepository().refresh();
	}
}
