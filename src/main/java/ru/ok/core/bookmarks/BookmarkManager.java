package ru.ok.core.bookmarks;

import ru.ok.b.likeinfo.LikeInfo;

/**
 * What the photo layer's action bar calls for a photo's likes: showLikes opens who liked it.
 */
public interface BookmarkManager {
    void showLikes(LikeInfo likeInfo);
}
