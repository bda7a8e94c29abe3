package ru.ok.render.stream.view;

import android.view.View;

import ru.ok.b.videoserial.VideoListener;
import ru.ok.ok_widgets.actions.CommentsWidgetListener;
import ru.ok.ok_widgets.actions.LikeWidgetListener;
import ru.ok.render.stream.view.widgets.FeedHeaderListener;
import ru.ok.view.controller.ViewControllerHost;

/**
 * Controller of the stream item views: besides the clicks of ViewControllerHost it gives the
 * listeners that the header, the footer widgets and the video views report to. Any of them may be
 * null, and a view then reports nothing.
 */
public interface StreamItemView extends ViewControllerHost {

    VideoListener getSource();

    View.OnClickListener getClickListener();

    FeedHeaderListener getHeaderListener();

    LikeWidgetListener getLikeListener();

    CommentsWidgetListener getCommentsListener();
}
