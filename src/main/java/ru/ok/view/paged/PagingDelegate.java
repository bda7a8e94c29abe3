/*
 * Plays the PagedView role for a RecyclerView owned elsewhere and reports outcomes to a
 * PresenterCallbacks host: onFinish when non-empty data arrives, onResult on errors and onRetry on
 * loading. The subclass adapter is created by whichever of getAdapter, addItem and setItems runs
 * first. It is then wrapped in a LoadMoreAdapter with a bottom edge whose requests return here as
 * loadPage calls on the attached PagingControls. A load state that arrives before the adapter
 * exists is stored and replayed after binding, and the refresh calls have no effect.
 */
package ru.ok.view.paged;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import ru.ok.core.annotation.LoadType;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.load_more.LoadMoreAdapter;
import ru.ok.load_more.LoadMoreController;
import ru.ok.load_more.LoadMoreEdge;
import ru.ok.load_more.LoadMoreListener;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.presentation.pagination.PagingControls;
import ru.ok.view.list.AdapterProvider;

public abstract class PagingDelegate<TItem, TAnchor extends Anchor> implements
        LoadMoreListener, PagedView<TItem, TAnchor>, AdapterProvider {
    protected final PresenterCallbacks host;
    protected final Context context;
    @LoadType
    private int pendingLoadType;
    private ErrorInfo pendingError;
    private PagingControls pagingListener;
    /**
     * Null until the first bind; every call site of bindDataSource checks for null first, so the
     * adapter and its wrapper are created once.
     */
    private DelegatePagingHolder<TItem, TAnchor> pagingBinding;
    private final RecyclerView recyclerView;

    protected PagingDelegate(Context context, RecyclerView recyclerView, PresenterCallbacks host) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.host = host;
    }

    protected abstract <T extends RecyclerView.Adapter<?> & PagedDataCallback<TItem, TAnchor>> T createAdapter(Context context, PageList<TItem, TAnchor> list);

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        if (pagingBinding == null) {
            // An empty list is bound so the view can get an adapter before any data arrives; later
            // setItems calls pass data to it through setData.
            bindDataSource(new PageList<TItem, TAnchor>());
        }
        return pagingBinding.loadMoreHelper;
    }

    private void bindDataSource(PageList<TItem, TAnchor> items) {
        // This delegate is the wrapper's listener, so edge loads return to onLoadTop and
        // onLoadBottom.
        pagingBinding = new DelegatePagingHolder<>(createAdapter(context, items), this);

        LoadMoreController bottomController = pagingBinding.loadMoreHelper.getController();
        bottomController.setBottomStatus(1);
        bottomController.setBottomEnabled(false);
        // replay a load state that arrived before the adapter existed
        if (pendingLoadType > 0) {
            setLoadState(pendingLoadType, 1, pendingError);
        }
    }

    @Override
    public void setLoadState(@LoadType int direction, int state, ErrorInfo error) {
        // Same handling as the fragment's setLoadState, except that direction 99 always sets
        // status 99 and direction 1 always disables the bottom edge.
        if (state == 1) {
            if (pagingBinding == null) {
                pendingLoadType = direction;
                pendingError = error;
            } else {
                LoadMoreController bottomController = pagingBinding.loadMoreHelper.getController();
                switch (direction) {
                    case 1:
                        bottomController.setBottomVisible(false);
                        bottomController.setBottomStatus(1);
                        break;

                    case 2:
                        bottomController.setBottomVisible(true);
                        bottomController.setBottomStatus(1);
                        break;

                    case 3:
                        bottomController.setBottomStatus(2);
                        break;

                    case 99:
                        bottomController.setBottomStatus(99);
                        break;
                }

                bottomController.setBottomEnabled(direction != 1);
            }
        }
    }

    @Override
    public void addItem(Page<TItem, TAnchor> item, int position) {
        if (pagingBinding == null) {
            // Without a binding, the page becomes the only page of a new list, which is bound
            // directly.
            PageList<TItem, TAnchor> pageList = new PageList<>();
            pageList.appendPage(item);
            bindDataSource(pageList);
        } else {
            pagingBinding.dataSource.onItemAdded(item, position);
        }
        // The host gets onFinish only for a page with items, in either branch.
        if (item.getElementCount() > 0) {
            host.onFinish();
        }
    }

    @Override
    public void insertItem(Page<TItem, TAnchor> item, boolean removing) {
        // Needs an existing binding; the host is told only when the adapter reports the
        // replacement and the page holds items.
        if (pagingBinding != null && pagingBinding.dataSource.onItemReplaced(item, removing)) {
            if (item.getElementCount() > 0) {
                host.onFinish();
            }
        }
    }

    @Override
    public void setItems(PageList<TItem, TAnchor> items, int position) {
        if (pagingBinding == null) {
            bindDataSource(items);
        } else {
            pagingBinding.dataSource.setData(items);
        }

        // An empty list calls onNoData instead of host.onFinish, and the subclass decides what to
        // show.
        if (items.isEmpty()) {
            onNoData();
        } else {
            host.onFinish();
        }
    }

    protected abstract void onNoData();

    @Override
    public void showError(ErrorInfo error) {
        // The host is told first; with an adapter, both edges are then disabled, and a later
        // setLoadState re-enables the bottom one for any direction but 1.
        host.onResult(error);
        if (pagingBinding != null) {
            LoadMoreController bottomController = pagingBinding.loadMoreHelper
                    .getController();
            bottomController.setBottomEnabled(false);
            bottomController.setTopEnabled(false);
        }
    }

    @Override
    public void attach(PagingControls pagingControls) {
        pagingListener = pagingControls;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void updateItems(PageList<TItem, TAnchor> items, int position) {
        setItems(items, position);
    }

    @Override
    public void showRefreshError(ErrorInfo error) {
        // Only error code 5 shows a short no_internet toast, using the context given at
        // construction.
        if (error.errorCode == 5) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public int getCurrentPosition() {
        // Same as in the fragment: 0 before binding or when nothing is visible, and the
        // RecyclerView must use a LinearLayoutManager.
        int ret = 0;
        if (pagingBinding != null) {
            ret = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (ret == RecyclerView.NO_POSITION) {
                ret = 0;
            }
        }
        return ret;
    }

    @Override
    public void showLoading() {
        // Loading is reported to the host as onRetry.
        host.onRetry();
    }

    @Override
    public void onLoadTop() {
        // Top edge requests map to loadPage(2) and bottom ones to loadPage(1); both are dropped
        // until attach runs.
        if (pagingListener != null) {
            pagingListener.loadPage(2);
        }
    }

    @Override
    public void onLoadBottom() {
        if (pagingListener != null) {
            pagingListener.loadPage(1);
        }
    }

    /**
     * Same shape as the fragment's holder: the adapter in both roles and the bottom-edge
     * LoadMoreAdapter that wraps it.
     */
    static class DelegatePagingHolder<TItem, TAnchor extends Anchor> {
        final RecyclerView.Adapter<?> adapter;
        final PagedDataCallback<TItem, TAnchor> dataSource;
        final LoadMoreAdapter loadMoreHelper;


        @SuppressWarnings("unchecked")
        public <T extends RecyclerView.Adapter<?> & PagedDataCallback<TItem, TAnchor>> DelegatePagingHolder(T adapter,
                                                                                                        LoadMoreListener onReload) {
            this.adapter = adapter;
            this.dataSource = adapter;
            this.loadMoreHelper = new LoadMoreAdapter(this.adapter, onReload, LoadMoreEdge.BOTTOM);
        }
    }
}
