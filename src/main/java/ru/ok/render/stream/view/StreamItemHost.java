package ru.ok.render.stream.view;

import ru.ok.b.videoserial.VideoListener;
import ru.ok.ok_widgets.actions.CommentsWidgetListener;
import ru.ok.ok_widgets.actions.LikeWidgetListener;
import ru.ok.render.stream.view.widgets.FeedHeaderListener;

/**
 * The feed's controller of the stream item views (StreamPresenter and its subclasses). It names its
 * listeners after what they serve in the feed; the StreamItemView getters return the same objects,
 * so the item views work with either controller.
 */
public interface StreamItemHost extends StreamItemView {

    VideoListener getFooterPresenter();

    FeedHeaderListener getHeaderHost();

    LikeWidgetListener getGestureHost();

    CommentsWidgetListener getMenuHost();

    @Override
    default VideoListener getSource() {
        return getFooterPresenter();
    }

    @Override
    default FeedHeaderListener getHeaderListener() {
        return getHeaderHost();
    }

    @Override
    default LikeWidgetListener getLikeListener() {
        return getGestureHost();
    }

    @Override
    default CommentsWidgetListener getCommentsListener() {
        return getMenuHost();
    }
}
