/*
 * Handles the comment, like and like-count buttons on a photo page. Each handler first checks that
 * the fragment still has an activity. It then forwards the click to the discussion listener, the
 * like repository or the bookmark manager given at construction.
 */
package ru.ok.view.p.photo;

import android.support.v4.app.Fragment;
import android.view.View;

import ru.ok.core.bookmarks.BookmarkManager;
import ru.ok.discussion.DiscussionListener;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.ok_widgets.actions.ActionWidget;
import ru.ok.ok_widgets.actions.CommentsWidgetListener;
import ru.ok.ok_widgets.actions.LikeWidget;
import ru.ok.ok_widgets.actions.LikeWidgetListener;

public class PhotoActionListener implements CommentsWidgetListener, LikeWidgetListener {

    /**
     * Used only for the getActivity() checks.
     */
    private final Fragment fragment;
    private final LikeInfoRepository likeManager;
    private final BookmarkManager bookmarkManager;
    private final DiscussionListener interactor;

    public PhotoActionListener(Fragment fragment, LikeInfoRepository manager, BookmarkManager bookmarkManager, DiscussionListener interactor) {
        super();
        this.fragment = fragment;
        this.likeManager = manager;
        this.bookmarkManager = bookmarkManager;
        this.interactor = interactor;
    }

    @Override
    public void onCommentsClick(ActionWidget widget, Discussion discussion) {
        // Clicks are ignored while fragment.getActivity() returns null.
        if (this.fragment.getActivity() != null) {
            this.interactor.onDiscussionUpdated(discussion);
        }
    }

    @Override
    public void onLikeClick(LikeWidget widget, View view, LikeInfo likeInfo) {
        if (this.fragment.getActivity() != null) {
            // The liked flag decides the repository call: true stores the given LikeInfo, and
            // false asks the repository to unlike it.
            if (likeInfo.liked) {
                this.likeManager.setLikeInfo(likeInfo);
            } else {
                this.likeManager.unlike(likeInfo);
            }
        }
    }

    @Override
    public void onLikeCountClick(LikeWidget widget, LikeInfo info, Discussion discussion) {
        // The like list is shown only when the info carries a likeId; with a null likeId the click
        // does nothing.
        if (this.fragment.getActivity() != null && info.likeId != null) {
            this.bookmarkManager.showLikes(info);
        }
    }
}
