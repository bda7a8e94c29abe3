package ru.ok.domain.reactions;

import ru.ok.core.bookmarks.BookmarkManager;
import ru.ok.domain.owner.OwnerRepository;

/**
 * Opens the list of who reacted to an object, from a stream item's menu or the photo layer.
 */
public interface ReactionsNavigator extends OwnerRepository, BookmarkManager {
}
