package ru.ok.core.reactions;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.core.actions.ActionsHandler;
import ru.ok.core.bookmarks.BookmarkManager;
import ru.ok.domain.menu.MenuController;
import ru.ok.domain.reactions.ReactionsNavigator;

/**
 * Opens the screen of who liked something. Used as the footer's ActionsHandler and the photo
 * layer's BookmarkManager (showLikes) and as the feed's MenuController (showMenu); all open the
 * likes.
 */
public interface LikesNavigator extends ActionsHandler, BookmarkManager, MenuController, ReactionsNavigator {

    void openLikes(LikeInfo likeInfo);

    @Override
    default void showLikes(LikeInfo likeInfo) {
        openLikes(likeInfo);
    }

    @Override
    default void showMenu(LikeInfo likeInfo) {
        openLikes(likeInfo);
    }
}
