package ru.ok.view.resources;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.paging.PageList;
import ru.ok.b.videoserial.VideoRepository;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.view.StreamItemFactory;
import ru.ok.render.stream.view.StreamController;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.paged.PagingDelegate;
import ru.ok.view.x.presenter.ComponentHost;
import ru.ok.view.video.autoplay.AutoplayScrollListener;

public class StreamListView extends PagingDelegate<RenderItem<Photo>, MediaItem> {
    public DisplayMetrics2 layoutFactory;
    public LikeInfoRepository actionController;
    public VideoRepository videoSource;
    public ConnectivityProvider itemFactory;
    private final Fragment fragment;
    private final StreamController streamView;

    public StreamListView(final Fragment fragment, final RecyclerView recyclerView,
                          final PresenterCallbacks pagingController, final StreamController streamView) {
        super(fragment.getContext(), recyclerView, pagingController);
        this.fragment = fragment;
        this.streamView = streamView;
        ComponentHost.Holder.instance.bindItem(this);
        recyclerView.addOnScrollListener(new AutoplayScrollListener(fragment, videoSource));
    }

    @Override
    protected void onNoData() {
        host.onResult(new ErrorInfo(2));
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
    }

    @Override
    public void updateItems(final PageList<RenderItem<Photo>, MediaItem> pagesInfo, final int position) {
        setItems(pagesInfo, position);
    }

    @Override
    protected <T extends RecyclerView.Adapter<?> & PagedDataCallback<RenderItem<Photo>, MediaItem>> T createAdapter(
            final Context context, final PageList<RenderItem<Photo>, MediaItem> pagesInfo) {
        //noinspection unchecked
        return (T)new StreamAdapter(context, fragment, new StreamItemFactory<>(layoutFactory, itemFactory),
                streamView, pagesInfo, layoutFactory);
    }
}
