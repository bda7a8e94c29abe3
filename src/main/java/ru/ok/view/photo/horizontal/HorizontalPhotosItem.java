/*
 * One row of an outer ItemAdapter list that shows a horizontally scrolling photo strip and serves
 * as the paged view driven by a PagingControls instance. Paging callbacks pass straight to the
 * inner HorizontalPhotosAdapter. That adapter is wrapped by a LoadMoreAdapter with a bottom
 * loader, and reaching the loader asks the paging controller for more. The row collapses to zero
 * height on error and expands again when loading starts or items are set; the collapsed flag is
 * kept while no holder is bound and reapplied on bind.
 */
package ru.ok.view.photo.horizontal;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.load_more.LoadMoreAdapter;
import ru.ok.load_more.LoadMoreController;
import ru.ok.load_more.LoadMoreListener;
import ru.ok.load_more.LoadMoreMode;
import ru.ok.model.error.ErrorInfo;
import ru.ok.model.load.LoadDirection;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.b.photo.Photo;
import ru.ok.model.photo.PhotoClickContext;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.presentation.pagination.PagingControls;
import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.controller.ViewClickProvider;
import ru.ok.view.p.photo.ResourceIds;

public class HorizontalPhotosItem extends ItemAdapter.Item implements LoadMoreListener, PagedView<Photo, DirectionalAnchor> {

    private final HorizontalPhotosAdapter adapter;
    private final LoadMoreAdapter<HorizontalPhotosAdapter> loadMore;

    private final LoadMoreController loadMoreState;

    private boolean collapsed;

    private HorizontalPhotosHolder holder;
    private PagingControls pageListener;

    public HorizontalPhotosItem(LayoutInflater inflater, Fragment fragment, ViewClickProvider clickController, PhotoClickContext clickContext) {
        super(ResourceIds.Id.view_type_horizontal_photos);
        this.adapter = new HorizontalPhotosAdapter(fragment, inflater, clickController, clickContext);
        // The inner RecyclerView gets this load-more wrapper, not the photo adapter, and the
        // wrapper calls back into onLoadTop and onLoadBottom here.
        this.loadMore = new LoadMoreAdapter<>(adapter, this, LoadMoreMode.BOTTOM, new HorizontalLoadMoreFactory());
        this.loadMoreState = loadMore.getController();
        // The initial bottom status is the same value that setLoadState applies for load direction
        // 3.
        this.loadMoreState.setBottomStatus(2);
        this.loadMoreState.setBottomEnabled(true);
    }

    /**
     * While unbound this only records the flag; with a holder it sets height 0 or the saved
     * expanded height and assigns the params back so the change takes effect.
     */
    private void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;

        if (holder != null) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (collapsed) {
                lp.height = 0;
            } else {
                lp.height = holder.expandedHeight;
            }
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    public void setLoadState(@LoadDirection int loadDirection, int loadState, ErrorInfo info) {
        // Only load state 1 changes the loader, and other states are ignored. Direction 1 hides
        // and disables the bottom loader, direction 2 shows and enables it, and directions 3 and
        // 99 change only its status.
        if (loadState == 1) {
            switch (loadDirection) {
                case 1:
                    loadMoreState.setBottomVisible(false);
                    loadMoreState.setBottomStatus(1);
                    loadMoreState.setBottomEnabled(false);
                    break;
                case 2:
                    loadMoreState.setBottomVisible(true);
                    loadMoreState.setBottomStatus(1);
                    loadMoreState.setBottomEnabled(true);
                    break;
                case 3:
                    loadMoreState.setBottomStatus(2);
                    break;
                case 99:
                    loadMoreState.setBottomStatus(99);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder) {
        // The holder is kept so that later collapse changes can resize the bound view.
        this.holder = (HorizontalPhotosHolder) holder;

        // Reapplies the stored collapse state, because a reused holder may still have the height
        // from an earlier binding.
        setCollapsed(collapsed);
        this.holder.recyclerView.setAdapter(loadMore);
    }

    @Override
    protected void onRecycled(RecyclerView.ViewHolder holder) {
        HorizontalPhotosHolder inner = ((HorizontalPhotosHolder) holder);
        // Clearing the adapter stops the recycled RecyclerView from holding on to this item's
        // load-more adapter.
        this.holder = null;
        inner.recyclerView.setAdapter(null);
    }

    @Override
    public void onLoadTop() {
        // Top and bottom loads request loadPage with 2 and 1 respectively; nothing is requested
        // before attach supplies the controller.
        if (pageListener != null) {
            pageListener.loadPage(2);
        }
    }

    @Override
    public void onLoadBottom() {
        if (pageListener != null) {
            pageListener.loadPage(1);
        }
    }

    @Override
    public void addItem(Page<Photo, DirectionalAnchor> page, int direction) {
        adapter.onItemAdded(page, direction);
    }

    @Override
    public void insertItem(Page<Photo, DirectionalAnchor> page, boolean merge) {
        adapter.onItemReplaced(page, merge);
    }

    @Override
    public void updateItems(PageList<Photo, DirectionalAnchor> data, int direction) {
        // Unlike setItems, an update leaves the collapse state unchanged.
        adapter.setData(data);
    }

    @Override
    public void setItems(PageList<Photo, DirectionalAnchor> data, int direction) {
        setCollapsed(false);
        adapter.setData(data);
    }

    @Override
    public void attach(PagingControls pagingController) {
        this.pageListener = pagingController;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // do nothing
    }

    @Override
    public int getCurrentPosition() {
        // Always reports position 0.
        return 0;
    }

    @Override
    public void showLoading() {
        setCollapsed(false);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // do nothing
    }

    @Override
    public void showError(ErrorInfo error) {
        // An error hides the whole row by collapsing it to zero height; showLoading and setItems
        // expand it again.
        setCollapsed(true);
    }

    @Override
    public void showRefreshError(ErrorInfo error) {
        // do nothing
    }
}
