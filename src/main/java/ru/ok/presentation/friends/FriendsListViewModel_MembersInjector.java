/*
 * Sets the friendsRepositoryFactory field of a FriendsListViewModel from a Provider, under
 * dagger's MembersInjector contract. Each injectMembers call asks the provider again, so how the
 * provider is scoped decides whether view models share one factory.
 */
package ru.ok.presentation.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.feed.stream.FeedItemsSourceProvider;

public final class FriendsListViewModel_MembersInjector implements MembersInjector<FriendsListViewModel> {

	private final Provider<FeedItemsSourceProvider> repositoryFactoryProvider;

	public FriendsListViewModel_MembersInjector(Provider<FeedItemsSourceProvider> repositoryFactoryProvider) {
		// Checked only when JVM assertions are enabled; otherwise a null provider is stored.
		assert repositoryFactoryProvider != null;
		this.repositoryFactoryProvider = repositoryFactoryProvider;
	}

	public static MembersInjector<FriendsListViewModel> create(Provider<FeedItemsSourceProvider> repositoryFactoryProvider) {
		return new FriendsListViewModel_MembersInjector(repositoryFactoryProvider);
	}

	@Override
	public void injectMembers(FriendsListViewModel instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.friendsRepositoryFactory = repositoryFactoryProvider.get();
	}
}
