package ru.ok.core.actions;

import ru.ok.b.likeinfo.LikeInfo;

/**
 * Handles the actions on an item's footer; showLikes opens the list of who liked it.
 */
public interface ActionsHandler {
    void showLikes(LikeInfo likeInfo);
}
