package ru.ok.view.resources;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.TimeUnit;

import ru.ok.discussion.DiscussionListener;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.reactions.LikesNavigator;
import ru.ok.b.model.AuthorInfo;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.paging.PageList;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.retry.RetryScheduler;
import ru.ok.retry.RetryTask;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoRepository;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.presentation.stream.UnreadBadgePresenter;
import ru.ok.presentation.stream.UnreadStreamViewModel;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.view.StreamItemFactory;
import ru.ok.view.error.ViewDataProvider;
import ru.ok.view.paged.MetricsPagedFragment;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.x.presenter.ComponentHost;
import ru.ok.view.video.autoplay.AutoplayScrollListener;

public abstract class StreamFragment extends MetricsPagedFragment<RenderItem<Photo>, MediaItem> {
    public DisplayMetrics2 layoutFactory;
    public LikeInfoRepository actionController;
    public RetryScheduler pollingController;
    public ItemRepository streamDataSource;
    public VideoRepository videoSource;
    public ConnectivityProvider itemFactory;
    private final RetryTask refreshTimer;
    private UnreadFeedAdapter feedAdapter;
    private Handler handler;
    public StreamFragment() {
        super("stream-first-page");
        ComponentHost.Holder.instance.bindView(this);
        refreshTimer = pollingController.schedule(10, TimeUnit.SECONDS);
        handler = new Handler();
    }

    public static Bundle createArguments(final String currentUserId) {
        Bundle arguments = new Bundle();
        arguments.putString("auth_user_id", currentUserId);
        return arguments;
    }

    @Override
    protected <T extends RecyclerView.Adapter<?> & PagedDataCallback<RenderItem<Photo>, MediaItem>> T createAdapter(
            final Activity context, final PageList<RenderItem<Photo>, MediaItem> pagesInfo) {
        final StreamAdapter streamAdapter = buildAdapter(context, pagesInfo);
        final StreamRecyclerAdapter streamRecyclerAdapter = new StreamRecyclerAdapter(streamAdapter);
        feedAdapter = new UnreadFeedAdapter(getContext());
        streamRecyclerAdapter.addAdapter(feedAdapter, 0);
        //noinspection unchecked
        return (T)streamRecyclerAdapter;
    }

    @Override
    protected void configureRecyclerView(final Context context, final RecyclerView recyclerView) {
    }

    @Override
    public void setItems(final PageList<RenderItem<Photo>, MediaItem> pagesInfo, final int position) {
        if (pagesInfo.isEmpty()) {
            showError(new ErrorInfo(2));
        } else {
            super.setItems(pagesInfo, position);
        }
        subscribeUnread();
        scrollToTop();
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        super.showError(errorInfo);
        scrollToTop();
    }

    protected StreamAdapter buildAdapter(final Activity context,
                                         final PageList<RenderItem<Photo>, MediaItem> pagesInfo) {
        final PhotoNavigator sourceProvider = createSourceProvider();
        final DiscussionListener strategy = createSortStrategy();
        final LikesSource likesSource = createPagingHelper();
        final VideoSelectListener videoSelectListener = createCache();
        final UrlCallback callback = createPresenter();
        final StreamPresenter actionListener = new StreamPresenter(this, sourceProvider, likesSource, strategy, videoSelectListener, callback, createHeaderProvider(), actionController);
        return new StreamAdapter(context, this, new StreamItemFactory<>(layoutFactory, itemFactory), actionListener,
                pagesInfo, layoutFactory);
    }

    private void scrollToTop() {
        handler.postDelayed(RefreshRunnable.of(refreshTimer), 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        streamDataSource.getTimeHolder(getUserId(), AuthorInfo.get()).setTime(System.currentTimeMillis());
    }

    protected abstract PhotoNavigator createSourceProvider();

    protected abstract DiscussionListener createSortStrategy();

    protected abstract LikesSource createPagingHelper();

    protected abstract VideoSelectListener createCache();

    protected abstract UrlCallback createPresenter();

    protected abstract LikesNavigator createHeaderProvider();

    protected String getUserId() {
        final Bundle arguments = getArguments();
        final String userId = arguments == null ? null : arguments.getString("auth_user_id");
        if (userId == null) {
            throw new IllegalStateException("Authenticated user ID argument not set");
        }
        return userId;
    }

    @Override
    protected PagedDataViewModel<RenderItem<Photo>, MediaItem> createViewModel() {
        return ViewModelProviders.of(this).get(StreamViewModel.class);
    }

    @Override
    protected ViewDataProvider createErrorMapper() {
        return new StreamErrorFactory();
    }

    protected void subscribeUnread() {
        final UnreadStreamViewModel unreadStreamViewModel = ViewModelProviders.of(this).get(UnreadStreamViewModel.class);
        if (feedAdapter != null) {
            final UnreadScrollListener scrollListener = new UnreadScrollListener(feedAdapter, recyclerView);
            new UnreadBadgePresenter(this, unreadStreamViewModel, scrollListener).observe();
        }
    }

    @Override
    protected void onViewReady(final View view, final Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        recyclerView.addOnScrollListener(new AutoplayScrollListener(this, videoSource));
    }

    @Override
    protected PagedPresenter<RenderItem<Photo>, MediaItem> createPagingController(final Bundle savedInstanceState) {
        final PagedPresenter<RenderItem<Photo>, MediaItem> controller = super.createPagingController(savedInstanceState);
        controller.setFilter(itemFactory);
        return controller;
    }
}
