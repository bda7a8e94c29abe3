/*
 * Click handling for the stream items of a single discussion screen. It extends ClickHandler with
 * the fragment and the collaborators the fragment creates. It also acts as the StreamItemView and
 * returns itself as both the like listener and the comments listener. Like taps go to
 * LikeInfoRepository, and like-count taps open the likes list through ActionsHandler, but only
 * while the fragment has an activity. A click that leads to the discussion already on screen is
 * dropped.
 */
package ru.ok.view.discussion;

import android.app.Activity;
import android.view.View;

import ru.ok.core.actions.ActionsHandler;
import ru.ok.discussion.DiscussionListener;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.profile.LikesSource;
import ru.ok.clicks.DiscussionClick;
import ru.ok.core.photo.PhotoManager;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.ok_widgets.actions.ActionWidget;
import ru.ok.ok_widgets.actions.CommentsWidgetListener;
import ru.ok.ok_widgets.actions.LikeWidget;
import ru.ok.ok_widgets.actions.LikeWidgetListener;
import ru.ok.render.stream.model.StreamItemState;
import ru.ok.render.stream.view.StreamItemView;
import ru.ok.render.stream.view.widgets.FeedHeaderListener;
import ru.ok.render.stream.view.widgets.FeedHeaderView;
import ru.ok.view.click.ClickHandler;

public class DiscussionFeedPresenter extends ClickHandler
        implements CommentsWidgetListener, LikeWidgetListener, StreamItemView {
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    private final FeedHeaderListener headerListener = new FeedHeaderListener() {
        @Override
        public void onHeaderAction(FeedHeaderView FeedHeaderView, StreamItemState feedHeaderState) {

        }

        @Override
        public void onHeaderDismissView(FeedHeaderView FeedHeaderView, StreamItemState feedHeaderState) {

        }
    };

    /**
     * Receives like and unlike calls from onLikeClick.
     */
    private final LikeInfoRepository interactor;
    private final ActionsHandler actionHandler;
    /**
     * The discussion this screen shows. onDiscussionClick compares clicked discussions against it.
     */
    private final Discussion discussion;

    public DiscussionFeedPresenter(android.support.v4.app.Fragment fragment,
                                   Discussion discussion,
                                   PhotoManager streamProvider,
                                   LikesSource commentsConfig,
                                   DiscussionListener renderConfig,
                                   VideoSelectListener listener,
                                   UrlCallback footerProvider,
                                   ActionsHandler actionsHandler,
                                   LikeInfoRepository interactor) {
        // The fragment and five collaborators go to ClickHandler. The fragment field used in the
        // like handlers below comes from there.
        super(fragment, streamProvider, commentsConfig, renderConfig, listener, footerProvider);
        this.actionHandler = actionsHandler;
        this.interactor = interactor;
        this.discussion = discussion;
    }

    @Override
    public VideoListener getSource() {
        return null;
    }

    @Override
    protected void onDiscussionClick(Activity activity, DiscussionClick discussionClick, boolean secondary) {
        // Relies on Discussion.equals. A click on the discussion already shown does nothing, while
        // any other discussion is handled by ClickHandler as usual.
        if (!discussion.equals(discussionClick.discussion)) {
            super.onDiscussionClick(activity, discussionClick, secondary);
        }
    }

    @Override
    public void onCommentsClick(ActionWidget nativeAction, Discussion discussion) {

    }

    @Override
    public void onLikeClick(LikeWidget likeWidget, View view, LikeInfo likeInfo) {
        // Nothing happens while fragment.getActivity() returns null. likeInfo.self picks the call: true goes
        // to setLikeInfo, false goes to unlike.
        if (fragment.getActivity() != null) {
            if (likeInfo.self) {
                interactor.setLikeInfo(likeInfo);
            } else {
                interactor.unlike(likeInfo);
            }
        }
    }

    @Override
    public void onLikeCountClick(LikeWidget likeWidget, LikeInfo likeInfo, Discussion discussion) {
        // The tap is ignored unless there is a like id and fragment.getActivity() is non-null.
        if (likeInfo.likeId != null && fragment.getActivity() != null) {
            actionHandler.showLikes(likeInfo);
        }
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public FeedHeaderListener getHeaderListener() {
        return headerListener;
    }

    /**
     * Returning this makes onLikeClick and onLikeCountClick the like handlers for the stream
     * items.
     */
    @Override
    public LikeWidgetListener getLikeListener() {
        return this;
    }

    @Override
    public CommentsWidgetListener getCommentsListener() {
        return this;
    }
}
