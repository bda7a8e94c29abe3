package ru.ok.presentation.friends.di;

import ru.ok.presentation.friends.FriendsListViewModel;
import ru.ok.presentation.friends.FriendshipRequestsViewModel;

/**
 * Both friends view models call inject through FriendsComponentHolder from their constructors.
 */
public abstract class FriendsComponent {

	/**
	 * Read only once, when the holder loads. Assigning it afterwards does not replace the held
	 * component.
	 */
	public static FriendsComponentFactory factory;

	public abstract void inject(FriendsListViewModel viewModel);
	public abstract void inject(FriendshipRequestsViewModel viewModel);

	// Created on first access, so factory must be set before that
	public static final class FriendsComponentHolder {
		public static final FriendsComponent component = factory.getFriendsComponent();
	}
}
