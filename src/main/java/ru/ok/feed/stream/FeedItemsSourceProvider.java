/*
 * Looks up the FeedItemsSource that serves a given feed control string.
 */
package ru.ok.feed.stream;

public interface FeedItemsSourceProvider {
	FeedItemsSource sourceFor(String feedControl);
}
