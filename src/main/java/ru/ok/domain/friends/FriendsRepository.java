package ru.ok.domain.friends;

import ru.ok.feed.stream.FeedItemsSourceProvider;

/**
 * The friends of the signed-in users.
 */
public interface FriendsRepository extends FeedItemsSourceProvider {
}
