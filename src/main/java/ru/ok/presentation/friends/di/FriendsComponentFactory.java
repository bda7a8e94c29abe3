/*
 * Builds the FriendsComponent that FriendsComponentHolder keeps after first access.
 */
package ru.ok.presentation.friends.di;

public interface FriendsComponentFactory {
	FriendsComponent getFriendsComponent();
}
