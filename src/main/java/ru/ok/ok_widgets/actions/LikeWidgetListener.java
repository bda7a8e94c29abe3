/*
 * Receives like-action clicks with the clicked view, and like-count clicks with a discussion that
 * may be null.
 */
package ru.ok.ok_widgets.actions;

import android.view.View;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;

public interface LikeWidgetListener {
    void onLikeClick(LikeWidget likeWidget, View v, LikeInfo likeInfo);
    void onLikeCountClick(LikeWidget likeWidget, LikeInfo likeInfo, Discussion discussion);
}
