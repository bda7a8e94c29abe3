/*
 * Sets the friendsRepositoryFactory field of a FriendshipRequestsViewModel from a Provider,
 * following dagger's MembersInjector contract. The provider is queried on every injectMembers
 * call, so its scope decides whether view models share a factory.
 */
package ru.ok.presentation.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.feed.stream.FeedItemsSourceProvider;

public final class FriendshipRequestsViewModel_MembersInjector implements MembersInjector<FriendshipRequestsViewModel> {

	private final Provider<FeedItemsSourceProvider> repositoryFactoryProvider;

	public FriendshipRequestsViewModel_MembersInjector(Provider<FeedItemsSourceProvider> repositoryFactoryProvider) {
		// Enforced only when JVM assertions are enabled.
		assert repositoryFactoryProvider != null;
		this.repositoryFactoryProvider = repositoryFactoryProvider;
	}

	public static MembersInjector<FriendshipRequestsViewModel> create(Provider<FeedItemsSourceProvider> repositoryFactoryProvider) {
		return new FriendshipRequestsViewModel_MembersInjector(repositoryFactoryProvider);
	}

	@Override
	public void injectMembers(FriendshipRequestsViewModel instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.friendsRepositoryFactory = repositoryFactoryProvider.get();
	}
}
