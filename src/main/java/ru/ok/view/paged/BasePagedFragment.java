/*
 * A RecyclerView fragment that shows paged data for a PagedPresenter, which drives it through the
 * PagedView methods. onCreateView inflates the layout and wires pull to refresh and the error
 * view's retry. onViewCreated then builds the presenter and calls execute2. The first setItems
 * call creates the subclass adapter, wraps it in a LoadMoreAdapter with a bottom edge and attaches
 * that wrapper; later calls hand the new PageList to the same adapter. Load states that arrive
 * before the adapter exists are held and replayed, and edge and refresh requests go back through
 * the PagingControls given to attach.
 */
package ru.ok.view.paged;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.presentation.pagination.PagingControls;
import ru.ok.view.adapter.ScrollHelper;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.SmartEmptyViewAnimated;
import ru.ok.view.error.StubViewData;
import ru.ok.view.error.ViewDataProvider;

public abstract class BasePagedFragment<TItem, TAnchor extends Anchor> extends android.support.v4.app.Fragment
        implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, PagedView<TItem, TAnchor> {

    /**
     * Error of a state-1 load that arrived before the adapter existed; replayed together with
     * initialLoadType in setItems.
     */
    private ErrorInfo pendingError;
    private SwipeRefreshLayout swipeRefresh;
    protected RecyclerView recyclerView;
    /**
     * Direction of the last state-1 load seen before the adapter existed; 0 means nothing is
     * pending, since replay only happens for values above 0.
     */
    @LoadType
    private int initialLoadType;
    /**
     * Null until the first setItems call that finds a live activity; methods that use it without a
     * check, such as addItem, depend on that call having happened.
     */
    private PagingAdapterHolder<TItem, TAnchor> pagingAdapter;
    private SmartEmptyViewAnimated emptyView;
    private LinearLayoutManager layoutManager;
    /**
     * Set by attach; the edge load and refresh callbacks do nothing while it is null.
     */
    private PagingControls pagingListener;
    private ViewDataProvider errorMapper;
    /**
     * Read only in setLoadState, where it decides whether the bottom edge stays enabled after a
     * direction 1 state.
     */
    private boolean reloadAllowed;
    private PagedPresenter<TItem, TAnchor> pagingController;

    /**
     * Holds one adapter in both of its roles plus the LoadMoreAdapter that wraps it; the wrapper,
     * not the raw adapter, is what the RecyclerView is given.
     */
    static class PagingAdapterHolder<TItem, TAnchor extends Anchor> {
        final RecyclerView.Adapter<?> adapter;
        final PagedDataCallback<TItem, TAnchor> dataSource;
        final LoadMoreAdapter loadMoreHelper;

        /**
         * Both fields point at the same object, because the bound on T requires it to be an
         * adapter and a PagedDataCallback at once. The wrapper calls onReload, which is the
         * fragment, for edge loads.
         */
        public <T extends RecyclerView.Adapter<?> & PagedDataCallback<TItem, TAnchor>> PagingAdapterHolder(T adapter,
                                                                                                       LoadMoreListener onReload) {
            this.adapter = adapter;
            this.dataSource = adapter;
            this.loadMoreHelper = new LoadMoreAdapter(this.adapter, onReload, LoadMoreEdge.BOTTOM);
        }
    }

    /**
     * Called once, from the first setItems, with that first PageList; later lists go to the
     * adapter's setData instead.
     */
    protected abstract <T extends RecyclerView.Adapter<?> & PagedDataCallback<TItem, TAnchor>> T createAdapter(Activity activity, PageList<TItem, TAnchor> pageList);

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // R.id.recycler and R.id.empty_view are required in the layout. R.id.swipe_refresh is
        // optional here, but setRefreshing and setRefreshEnabled dereference it without a check.
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefresh != null) {
            configureSwipeRefresh(swipeRefresh);
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        Context context = rootView.getContext();
        // The field keeps this manager for showProgress even if configureRecyclerView installs
        // another one, while getCurrentPosition reads the view's current manager and casts it to
        // LinearLayoutManager.
        layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        configureRecyclerView(context, recyclerView);
        emptyView = (SmartEmptyViewAnimated) rootView.findViewById(R.id.empty_view);
        // The error view's Retry loads again, as pull to refresh does.
        emptyView.setButtonClickListener((data, errorCode) -> onRefresh());
        return rootView;
    }

    @Override
    public void setLoadState(@LoadType int direction, int state, ErrorInfo error) {
        // Only state 1 has an effect; any other state value is ignored.
        if (state == 1) {
            // Without an adapter there is no controller yet, so the direction and error are
            // stored, replacing any pair stored earlier.
            if (pagingAdapter == null) {
                initialLoadType = direction;
                pendingError = error;
            } else {
                LoadMoreController bottomController = pagingAdapter.loadMoreHelper
                        .getController();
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
                        // Error code 5 sets bottom status 3; any other error, or no error, sets
                        // 99.
                        bottomController.setBottomStatus(error != null && error.errorCode == 5 ? 3 : 99);
                        break;
                }

                // Every direction except 1 leaves the bottom edge enabled, and direction 1 follows
                // reloadAllowed. Directions other than 1, 2, 3 and 99 change no status but still
                // reach this line.
                boolean enabled = direction != 1 || reloadAllowed;
                bottomController.setBottomEnabled(enabled);
            }
        }
    }

    protected void configureRecyclerView(Context context, RecyclerView recyclerView) {
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager set in
        // onCreateView.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
    }

    protected void configureSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        // An override that doesn't set this listener stops pull to refresh from reaching
        // onRefresh.
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The saved bundle goes to the presenter, which writes its state back through saveState in
        // onSaveInstanceState.
        pagingController = createPagingController(savedInstanceState);
        pagingController.execute2();
    }

    @Override
    public void addItem(Page<TItem, TAnchor> page, int position) {
        // Needs pagingAdapter from an earlier setItems; otherwise this dereference throws
        // NullPointerException.
        pagingAdapter.dataSource.onItemAdded(page, position);
    }

    @Override
    public void insertItem(Page<TItem, TAnchor> page, boolean removing) {
    }

    @Override
    public void setItems(PageList<TItem, TAnchor> pageList, int position) {
        // When getActivity() returns null, the call is dropped entirely, including the adapter creation.
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // Any list, even an empty one, hides the error or loading view and shows the recycler
            // view.
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (pagingAdapter == null) {
                // This fragment becomes the wrapper's load more listener, so edge loads come back
                // to onLoadTop and onLoadBottom.
                pagingAdapter = new PagingAdapterHolder<>(createAdapter(activity, pageList), this);

                LoadMoreController bottomController = pagingAdapter.loadMoreHelper
                        .getController();
                // The bottom edge starts at status 1 and disabled, and the replay below may then
                // change both.
                bottomController.setBottomStatus(1);
                bottomController.setBottomEnabled(false);
                // replay a load state that arrived before the adapter existed
                if (initialLoadType > 0) {
                    setLoadState(initialLoadType, 1, pendingError);
                }
            } else {
                pagingAdapter.dataSource.setData(pageList);
            }
            // The wrapper is attached only while the view has no adapter, so repeated calls keep
            // the one already set.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(pagingAdapter.loadMoreHelper);
            }
            // -1 keeps the current scroll position.
            if (position != -1) {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    @Override
    public void showError(ErrorInfo error) {
        // error must be non-null, since its code is read below; the stub view data comes from the
        // mapper built in getErrorView.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setState(2);
        emptyView.setStubViewData(getErrorView(error), error.errorCode);
    }

    @Override
    public void attach(PagingControls pagingControls) {
        pagingListener = pagingControls;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    protected abstract PagedDataViewModel<TItem, TAnchor> createViewModel();

    protected ViewDataProvider createErrorMapper() {
        return new ErrorViewDataFactory();
    }

    protected int getLayoutResId() {
        return R.layout.fragment_basic_paging_refresh;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null when the state is saved before onViewCreated(View, Bundle) has run.
        if (pagingController != null) {
            pagingController.saveState(outState);
        }
    }

    @Override
    public void updateItems(PageList<TItem, TAnchor> list, int position) {
        setItems(list, position);
        showProgress(false);
    }

    @Override
    public void showRefreshError(ErrorInfo error) {
        // Only error code 5 gives feedback, a short toast with the no_internet string; other
        // refresh errors show nothing here, and nothing is shown once the fragment has no
        // activity.
        if (error.errorCode == 5) {
            android.support.v4.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        swipeRefresh.setEnabled(enabled);
    }

    protected StubViewData getErrorView(ErrorInfo info) {
        // The mapper is created on first use and reused for every later error.
        if (errorMapper == null) {
            errorMapper = createErrorMapper();
        }
        return errorMapper.createViewData(info);
    }

    protected PagedPresenter<TItem, TAnchor> createPagingController(Bundle bundle) {
        PagedDataViewModel<TItem, TAnchor> viewModel = createViewModel();
        // Subclasses override this to supply another presenter; MetricsPagedFragment returns a
        // PagedDataLoader.
        return new PagedPresenter<>(this, viewModel, this, bundle);
    }

    @Override
    public int getCurrentPosition() {
        // Stays 0 before the adapter exists and when no item is visible, so the result is never
        // negative.
        int ret = 0;
        if (pagingAdapter != null) {
            ret = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (ret == RecyclerView.NO_POSITION) {
                ret = 0;
            }
        }
        return ret;
    }

    protected void showProgress(boolean show) {
        // A new ScrollHelper is built on each call around the recycler view and the layout manager
        // saved in onCreateView.
        new ScrollHelper(recyclerView, layoutManager)
                .scrollToTop(show);
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setState(1);
    }

    @Override
    public void onLoadTop() {
        // Top edge requests map to loadPage(2) and bottom ones to loadPage(1); both are dropped
        // until attach has run.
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

    @Override
    public void onRefresh() {
        // Dropped until attach has run.
        if (pagingListener != null) {
            pagingListener.refresh();
        }
    }
}
