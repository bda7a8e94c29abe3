/*
 * Connects a PagedDataViewModel to a PagedView for one lifecycle owner. execute2 runs once. It
 * shows loading and observes the first page result until that result succeeds or fails. It then
 * wires per-direction load states and page events, refresh state, whole-list replacements and item
 * state updates to the view. The view gets the presenter as its PagingControls on the first
 * result, and its refresh and loadPage calls go back to the view model. When a connectivity
 * provider is set, an error with code 5 starts a connectivity watch that retries failed loads once
 * connected.
 */
package ru.ok.presentation.pagination;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.LiveDataReactiveStreams;
import android.arch.lifecycle.Observer;
import android.os.Bundle;

import java.util.HashMap;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.connectivity.ConnectivityInfo;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.domain.loading.LoadState;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.b.paging.PageListAndPosition;
import ru.ok.b.paging.PageWithFlag;
import ru.ok.presentation.ChangeNotifier;
import io.reactivex.BackpressureStrategy;

public class PagedPresenter<T, A extends Anchor> extends ChangeNotifier
        implements Observer<Resource<PageListAndPosition<T, A>>>, PagingControls {

    /**
     * Keyed by each page's prev anchor, so a page with the same anchor replaces the earlier entry;
     * only showPage clears it.
     */
    private final HashMap<A, Page<T, A>> itemsByKey = new HashMap<>();
    protected final LifecycleOwner lifecycleOwner;
    protected final PagedDataViewModel<T, A> viewModel;
    protected final PagedView<T, A> view;
    /**
     * -1 when no position was saved; otherwise it overrides the view model's position on the first
     * successful result.
     */
    private final int initialPosition;
    private LiveData<Resource<PageListAndPosition<T, A>>> pagedData;
    /**
     * filterState and filterObserver are non-null only while a code-5 error is being watched; one
     * pair is shared by both directions.
     */
    LiveData<ConnectivityInfo> filterState;
    Observer<ConnectivityInfo> filterObserver;
    private ConnectivityProvider filter;

    public PagedPresenter(LifecycleOwner owner,
        PagedDataViewModel<T, A> viewModel, PagedView<T, A> view,
        Bundle savedInstanceState) {
        this.lifecycleOwner = owner;
        this.viewModel = viewModel;
        this.view = view;
        // getInt falls back to -1 when the key is missing.
        initialPosition = savedInstanceState == null
                ? -1 : savedInstanceState.getInt(CURRENT_POSITION_KEY,  -1);
    }

    private void observeRefreshState(LiveData<Resource<Void>> refreshResult) {
        // Refresh is enabled whenever refreshResult already holds a value.
        view.setRefreshEnabled(refreshResult.getValue() != null);
        // EMPTY means a refresh is running, so the spinner shows; any other state stops the
        // spinner, and null disables refresh.
        refreshResult.observe(lifecycleOwner, (Resource<Void> state) -> {
            if (state != null) {
                view.setRefreshEnabled(true);
                boolean refreshing = state.state == Resource.Status.EMPTY;
                view.setRefreshing(refreshing);
            } else {
                view.setRefreshEnabled(false);
            }
        });
    }

    private void observeLoadState(LiveData<LoadState> loadState, int direction) {
        loadState.observe(
            lifecycleOwner,
            (state) -> {
                if (state != null) {
                    // Every state reaches the view first, whether or not connectivity is watched.
                    view.setLoadState(state.state, direction, state.error);

                    if (filter != null) {
                        // Only state 99 with an error of code 5 starts the watch. The observer is
                        // created once, and any other state from either direction removes and
                        // clears it.
                        if (
                            state.state == 99 &&
                            state.error != null &&
                            state.error.errorCode == 5
                        ) {
                            if (filterObserver == null) {
                                filterState = LiveDataReactiveStreams.fromPublisher(
                                    filter.observeConnectivity().toFlowable(BackpressureStrategy.LATEST)
                                );
                                filterObserver = (it) -> {
                                    // Reload if network is connected
                                    if (it != null && it.isConnected) {
                                        // Retries only a direction whose current state still
                                        // carries a code-5 error; load itself runs only from a
                                        // state other than 1 or 3.
                                        handleLoadState(viewModel.getPrevLoadState(), 1);
                                        handleLoadState(viewModel.getNextLoadState(), 2);
                                    }
                                };

                                // Bound to the lifecycle owner, so the watch ends when the owner
                                // is destroyed.
                                filterState.observe(lifecycleOwner, filterObserver);
                            }
                        } else {
                            if (filterObserver != null) {
                                filterState.removeObserver(filterObserver);
                                filterState = null;
                                filterObserver = null;
                            }
                        }
                    }
                }
            }
        );
    }

    /**
     * Pages added by load in this direction reach the index and the view through addItem.
     */
    private void observeItems(SingleLiveEvent<Page<T, A>> items, int direction) {
        items.observe(
            lifecycleOwner,
            (page) -> {
                if (page != null) {
                    addItem(page, direction);
                }
            }
        );
    }

    /**
     * Adds to the index without clearing it; showPage clears the index first.
     */
    private void indexItems(PageList<T, A> items) {
        int count = items.getPageCount();
        for (int i = 0; i < count; i++) {
            Page<T, A> page = items.getPage(i);
            A key = page.getPrevAnchor();
            itemsByKey.put(key, page);
        }
    }

    /**
     * Carries whole-list replacements from refresh and restorePage, which rebuild the index and
     * update the view in place.
     */
    private void observePage(LiveData<PageListAndPosition<T, A>> pageEvents) {
        pageEvents.observe(
            lifecycleOwner,
            (pair) -> {
                if (pair != null) {
                    showPage(pair);
                }
            }
        );
    }

    /**
     * Reloads only when the direction's current state holds an error of code 5; a missing stream
     * or state does nothing.
     */
    private void handleLoadState(LiveData<LoadState> loadState, int direction) {
        if (loadState != null) {
            LoadState state = loadState.getValue();
            if (state != null) {
                if (state.error != null && state.error.errorCode == 5) {
                    loadPage(direction);
                }
            }
        }
    }

    /**
     * items can be null, since observeItems returns whatever the loader's state stream is.
     */
    private void observeItemsState(LiveData<PageWithFlag<T, A>> items) {
        if (items != null) {
            items.observe(
                lifecycleOwner,
                (state) -> {
                    if (state != null) {
                        insertItem(state.page, state.hasMore);
                    }
                }
            );
        }
    }

    /**
     * Package-private hook for the initial stream. It passes a null request, so the view model's
     * single page result starts without one.
     */
    LiveData<Resource<PageListAndPosition<T, A>>> observePagedData() {
        return viewModel.observeAllPages();
    }

    private static final String CURRENT_POSITION_KEY = "current-pos";

    /**
     * The constructor reads this value back into initialPosition when the bundle is passed on
     * recreation.
     */
    public void saveState(Bundle outState) {
        outState.putInt(CURRENT_POSITION_KEY, view.getCurrentPosition());
    }

    protected void addItem(Page<T, A> item, int direction) {
        itemsByKey.put(item.getPrevAnchor(), item);
        view.addItem(item, direction);
    }

    protected void insertItem(Page<T, A> item, boolean active) {
        itemsByKey.put(item.getPrevAnchor(), item);
        view.insertItem(item, active);
    }

    protected void setItems(PageList<T, A> items, int position) {
        indexItems(items);
        view.setItems(items, position);
    }

    /**
     * Clears the index before rebuilding it, because the page list is replaced as a whole.
     */
    protected void showPage(PageListAndPosition<T, A> page) {
        itemsByKey.clear();
        indexItems(page.pageList);
        view.updateItems(page.pageList, page.position);
    }

    @Override
    public void onChanged(Resource<PageListAndPosition<T, A>> state) {
        // Values that arrive before execute2 has assigned pagedData are ignored.
        LiveData<Resource<PageListAndPosition<T, A>>> data = pagedData;
        if (state != null && data != null) {
            switch (state.state) {
                case Resource.Status.EMPTY:
                    view.showLoading();
                    break;
                case Resource.Status.SUCCESS:
                    PageListAndPosition<T, A> page = state.data;
                    PageList<T, A> list = page.pageList;
                    view.attach(this);
                    // A saved position wins over the loaded one: with 5 saved and 12 loaded, the
                    // view shows 5.
                    setItems(list, initialPosition == -1 ? page.position : initialPosition);
                    // Removed after the first final result, so later republishing of the page
                    // result, as after each edge load, does not reset the view; those pages arrive
                    // through the loader streams instead.
                    data.removeObserver(this);
                    dispatchShow(2);
                    break;
                case Resource.Status.ERROR:
                    // Attached here too, so a retry from the error view can refresh.
                    view.attach(this);
                    view.showError(state.errorInfo);
                    data.removeObserver(this);
                    dispatchShow(3);
                    break;
            }
        }
    }

    public void setFilter(ConnectivityProvider filter) {
        this.filter = filter;
    }

    /**
     * One instance per refresh call, watching only that call's result live data.
     */
    class RefreshObserver implements Observer<Resource<Void>> {
        private final LiveData<Resource<Void>> refreshData;

        RefreshObserver(LiveData<Resource<Void>> refreshData) {
            this.refreshData = refreshData;
        }

        @Override
        public void onChanged(Resource<Void> resource) {
            // EMPTY is the running state and is skipped. The first other state shows an error if
            // there is one, then detaches this observer.
            if (resource != null && resource.state != Resource.Status.EMPTY) {
                if (resource.state == Resource.Status.ERROR && resource.errorInfo != null) {
                    view.showRefreshError(resource.errorInfo);
                }

                refreshData.removeObserver(this);
            }
        }
    }

    public void execute2() {
        // Guards against a second call, which would register every observer below twice.
        if (pagedData != null) throw new IllegalStateException("Must call execute() only once");

        view.showLoading();

        // Assigned before observing, because onChanged reads pagedData and LiveData may deliver
        // the current value during observe.
        pagedData = observePagedData();
        pagedData.observe(lifecycleOwner, this);

        LiveData<LoadState> prevLoadState = viewModel.getPrevLoadState();
        if (prevLoadState != null) {
            observeLoadState(prevLoadState, 1);
        }

        LiveData<LoadState> nextLoadState = viewModel.getNextLoadState();
        if (nextLoadState != null) {
            observeLoadState(nextLoadState, 2);
        }

        SingleLiveEvent<Page<T, A>> prevLoader = viewModel.getPrevLoader();
        if (prevLoader != null) {
            observeItems(prevLoader, 1);
        }

        SingleLiveEvent<Page<T, A>> nextLoader = viewModel.getNextLoader();
        if (nextLoader != null) {
            observeItems(nextLoader, 2);
        }

        LiveData<Resource<Void>>  refreshResult = this.viewModel.getRefreshResult();
        observeRefreshState(refreshResult);

        // Calling getPageEvents creates the stream, so later applyPage calls in the view model
        // emit to it.
        SingleLiveEvent<PageListAndPosition<T, A>> pageEvents = this.viewModel.getPageEvents();
        observePage(pageEvents);

        observeItemsState(viewModel.observeItems());
    }

    @Override
    public void refresh() {
        LiveData<Resource<Void>> refreshData = this.viewModel.refresh();
        // refresh returns new live data on each call, so each call gets its own observer.
        refreshData.observe(lifecycleOwner, new RefreshObserver(refreshData));
    }

    @Override
    public void loadPage(int direction) {
        // Any direction other than 1 loads next pages.
        if (direction == 1) {
            viewModel.loadPrevious();
        } else {
            viewModel.loadNext();
        }
    }
}
