/*
 * Abstract stream fragment that feeds one ImpressionTracker from three places: the recycler's
 * scroll events, the recycler's attach-state changes, and each item view bound by FeedAdapter.
 * buildAdapter gathers navigators from subclass factory methods. It wraps them in a
 * FeedActionHandler that serves as the adapter's controller for the FEED screen.
 */
package ru.ok.lite.stream;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ru.ok.discussion.DiscussionListener;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.lite.feedstat.ImpressionTracker;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.view.StreamViewHolderFactory;
import ru.ok.view.resources.StreamAdapter;
import ru.ok.view.resources.StreamFragment;
import ru.ok.view.video.widget.ScreenSource;

public abstract class BaseFeedFragment extends StreamFragment {
    private ImpressionTracker attachListener = new ImpressionTracker();

    @Override
    public void setItems(PageList<RenderItem<Photo>, MediaItem> newItems, int forwardCount) {
        super.setItems(newItems, forwardCount);
    }

    @Override
    public void updateItems(PageList<RenderItem<Photo>, MediaItem> newItems, int forwardCount) {
        super.updateItems(newItems, forwardCount);
        // The tracker is reset after the base class swaps in the updated list; setItems and
        // addItem leave it untouched.
        attachListener.reset();
    }

    @Override
    public void addItem(Page<RenderItem<Photo>, MediaItem> item, int forwardCount) {
        super.addItem(item, forwardCount);
    }

    @Override
    public void onViewReady(View v, Bundle savedInstanceState) {
        super.onViewReady(v, savedInstanceState);
        recyclerView.addOnScrollListener(attachListener.getScrollListener());
        recyclerView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    protected StreamAdapter buildAdapter(Activity activity, PageList<RenderItem<Photo>, MediaItem> newItems) {
        PhotoNavigator source = createSourceProvider();
        DiscussionListener listener = createSortStrategy();
        LikesSource likes = createPagingHelper();
        VideoSelectListener videoCache = createCache();
        UrlCallback presenter = createPresenter();

        // Arguments map by position: source goes to photoNavigator, likes to likesSource, and
        // listener to discussionListener. videoCache and presenter go to the video and URL
        // listeners, and actionController goes to likeInfoRepository.
        return new FeedAdapter(activity, this, new StreamViewHolderFactory<>(layoutFactory, itemFactory),
                new FeedActionHandler(this, source, likes, listener, videoCache, presenter, createHeaderProvider(), actionController, ScreenSource.FEED),
                newItems, layoutFactory, attachListener);
    }

}
