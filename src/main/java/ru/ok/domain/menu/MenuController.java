package ru.ok.domain.menu;

import ru.ok.b.likeinfo.LikeInfo;

/**
 * Opens the actions of a stream item's likes from its menu.
 */
public interface MenuController {

    void showMenu(LikeInfo likeInfo);
}
