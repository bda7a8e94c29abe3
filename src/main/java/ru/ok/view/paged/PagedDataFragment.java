/*
 * Shows a PageList in a horizontally paged ViewPager and switches between the pager, a progress
 * view and an error text as the presenter reports results. The presenter is created in
 * onViewCreated and drives the fragment through the PagedView methods. setItems builds or
 * refreshes the adapter, while addItem and insertItem apply single pages and then move the blocked
 * edge items. Two page-change listeners share the adapter's first and last data positions. One
 * asks the attached PagingControls for another page when the selection nears an edge while the
 * matching load state is 2, and the other blocks dragging past the loaded range.
 */
package ru.ok.view.paged;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.model.state.ScrollState;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.presentation.pagination.PagingControls;
import ru.ok.util.ViewUtils;
import ru.ok.widgets.pager.ScrollBlockingViewPager;
import ru.ok.widgets.pager.transform.ScaleAlphaPageTransformer;

public abstract class PagedDataFragment<T, A extends Anchor> extends android.support.v4.app.Fragment implements PagedView<T, A> {

    /**
     * Null until the first setItems call creates it; addItem and insertItem dereference it, so
     * setItems has to run before them.
     */
    protected PagedPagerAdapter<T, A, ?> adapter;
    protected ScrollBlockingViewPager viewPager;

    private TextView errorView;
    private View progressView;

    private PagingControls paginationListener;
    private PagedPresenter<T, A> presenter;

    /**
     * Both start at 1; setLoadState overwrites them, and onPageSelected asks for a page only while
     * the state it checks equals 2.
     */
    @ScrollState
    private int rightScrollState = 1;
    @ScrollState
    private int leftScrollState = 1;

    private int centerOffset;
    private int scrollBlockingOffset;

    private int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void updateBlockedItems() {
        // The positions right after the last and right before the first data item are blocked, so
        // each data change must call this again.
        viewPager.setRightBlockedItem(adapter.getLastPosition() + 1);
        viewPager.setLeftBlockedItem(adapter.getFirstPosition() - 1);
    }

    protected abstract PagedDataViewModel<T, A> createViewModel();

    protected abstract PagedPresenter<T, A> createPresenter(PagedDataViewModel<T, A> viewModel, Bundle savedInstanceState);

    protected abstract PagedPagerAdapter<T, A, ?> createAdapter(Context context, final PageList<T, A> contents, int centerOffset);

    // Requests the next page once the selected item gets next to either edge of the loaded data
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (paginationListener == null || adapter == null) {
                return;
            }
            // Near the start, with first position 5, selecting 5 or 6 calls loadPage(2) when
            // rightScrollState is 2; near the end, with last position 20, selecting 19 or more
            // calls loadPage(1) when leftScrollState is 2.
            if (position <= adapter.getFirstPosition() + 1 && rightScrollState == 2) {
                paginationListener.loadPage(2);
            } else if (position >= adapter.getLastPosition() - 1 && leftScrollState == 2) {
                paginationListener.loadPage(1);
            }
        }
    };

    @Override
    public void setLoadState(@ScrollState int loadState, int type, ErrorInfo errorInfo) {
        if (type == 1) {
            leftScrollState = loadState;
        } else {
            rightScrollState = loadState;
        }
        if (adapter != null) {
            int adapterState;
            // Load state 3 becomes adapter state 2; all other values, 99 included, become 1.
            switch (loadState) {
                case 3:
                    adapterState = 2;
                    break;
                case 99:
                    adapterState = 1;
                    break;
                default:
                    adapterState = 1;
                    break;
            }
            if (type == 1) {
                adapter.setTopState(adapterState);
            } else {
                adapter.setBottomState(adapterState);
            }
            if (loadState == 2) {
                // Re-runs the edge check so that a selection already sitting at an edge requests a
                // page without waiting for the next swipe.
                pageChangeListener.onPageSelected(getCurrentItem());
            }
        }
    }

    private final ViewPager.OnPageChangeListener scrollBlockListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (adapter != null) {
                // With width 1080 and scrollBlockingOffset 200, rightward scrolling is blocked for
                // a position before the first data position while positionOffsetPixels is at most
                // 880; leftward scrolling is blocked from the last data position once
                // positionOffsetPixels reaches 200.
                boolean rightEnable = position < adapter.getFirstPosition()
                        && viewPager.getWidth() - positionOffsetPixels >= scrollBlockingOffset;
                boolean leftEnable = position >= adapter.getLastPosition()
                        && positionOffsetPixels >= scrollBlockingOffset;
                viewPager.setBlockScrollToLeft(leftEnable);
                viewPager.setBlockScrollToRight(rightEnable);
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the offset saved from adapter.getOffset(), which createAdapter receives
            // when the adapter is built again.
            centerOffset = savedInstanceState.getInt("center-offset");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.saveState(outState);
        }
        if (adapter != null)
            outState.putInt("center-offset", adapter.getOffset());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        viewPager = (ScrollBlockingViewPager) rootView.findViewById(R.id.scroll_blocking_pager);
        // The layout must hold a ScrollBlockingViewPager with this id; its blocking offset is read
        // once here and cached.
        scrollBlockingOffset = viewPager.getScrollBlockingOffset();
        viewPager.addOnPageChangeListener(scrollBlockListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setPageTransformer(true, new ScaleAlphaPageTransformer());
        progressView = rootView.findViewById(R.id.progress);
        errorView = (TextView) rootView.findViewById(R.id.error_text);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views are already bound when the presenter is created
        // and execute2 is called.
        presenter = createPresenter(createViewModel(), savedInstanceState);
        presenter.execute2();
    }

    @Override
    public void updateItems(PageList<T, A> data, int position) {
        setItems(data, position);
    }

    @Override
    public void addItem(Page<T, A> page, int type) {
        adapter.onItemsInserted(page, type);
        updateBlockedItems();
    }

    @Override
    public void insertItem(Page<T, A> page, boolean differ) {
        adapter.onItemsChecked(page, differ);
        updateBlockedItems();
    }

    @Override
    public void setItems(PageList<T, A> pageList, int targetPosition) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        ViewUtils.setVisibilitySafe(viewPager, View.VISIBLE);
        ViewUtils.setVisibilitySafe(progressView, View.GONE);
        ViewUtils.setVisibilitySafe(errorView, View.GONE);

        if (adapter == null) {
            adapter = createAdapter(context, pageList, centerOffset);
            viewPager.setAdapter(adapter);
        } else {
            adapter.setDataSource(pageList);
            // A reused adapter is set on the pager again only if the pager holds a different one.
            if (viewPager.getAdapter() != adapter) {
                viewPager.setAdapter(adapter);
            }
        }
        if (pageList.getElementCount() > 0) {
            // A target of -1 selects data position 0, which the adapter maps to its own position;
            // an empty list leaves the current item as it is.
            int dataPosition = targetPosition != -1 ? targetPosition : 0;
            int adapterPosition = adapter.toAdapterPosition(dataPosition);
            viewPager.setCurrentItem(adapterPosition);
        }
        updateBlockedItems();
    }

    @Override
    public void showLoading() {
        ViewUtils.setVisibilitySafe(viewPager, View.GONE);
        ViewUtils.setVisibilitySafe(progressView, View.VISIBLE);
        ViewUtils.setVisibilitySafe(errorView, View.GONE);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ViewUtils.setVisibilitySafe(viewPager, View.GONE);
        ViewUtils.setVisibilitySafe(progressView, View.GONE);
        ViewUtils.setVisibilitySafe(errorView, View.VISIBLE);
        errorView.setText(errorInfo.errorMessage);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // ignored
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // ignored
    }

    @Override
    public void showRefreshError(ErrorInfo errorInfo) {
        // ignored
    }

    @Override
    public int getCurrentPosition() {
        // Returns -1 until an adapter exists; otherwise maps the pager position back to a data
        // position.
        return adapter != null ? adapter.getDataPosition(viewPager.getCurrentItem()) : -1;
    }

    @Override
    public void attach(PagingControls paginationListener) {
        this.paginationListener = paginationListener;
        if (paginationListener != null) {
            // Checks the edges at once, so a listener attached while the selection is already near
            // one gets a load request.
            pageChangeListener.onPageSelected(getCurrentItem());
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_paged_data_pager;
    }
}
