/*
 * Keeps a PageList and a RecyclerView adapter in step: each page added or replaced is applied to
 * the list and the affected flat item range is reported. Appends, prepends and plain replacements
 * notify the adapter directly. Refresh replacements go through a ListUpdateCallback, either one
 * set from outside or one wrapping the adapter. A refresh is diffed with DiffUtil when an item
 * comparator was given, and is otherwise reported as a removal of the old page followed by an
 * insertion of the new one. Offsets are always read before replacePage changes the list.
 */
package ru.ok.view.paged;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;

public class PagedDataUpdater<TItem, TAnchor extends Anchor>
        implements PagedDataCallback<TItem, TAnchor> {

    public final RecyclerView.Adapter<?> adapter;
    private final ItemDiffCallback<TItem> itemComparator;

    private ListUpdateCallback updateCallback;
    private ListUpdateCallback defaultCallback;

    /**
     * Public and replaced wholesale by setData; every position reported to the adapter is a flat
     * index into this list.
     */
    public PageList<TItem, TAnchor> pagedData;

    public PagedDataUpdater(RecyclerView.Adapter<?> adapter, PageList<TItem, TAnchor> pagedData) {
        this(adapter, pagedData, null);
    }

    public PagedDataUpdater(RecyclerView.Adapter<?> adapter, PageList<TItem, TAnchor> pagedData, ItemDiffCallback<TItem> itemComparator) {
        this.adapter = adapter;
        this.pagedData = pagedData;
        this.itemComparator = itemComparator;
    }

    private ListUpdateCallback getUpdateCallback() {
        // A callback set from outside wins; otherwise one adapter-backed callback is created on
        // first use and reused.
        if (updateCallback != null) {
            return updateCallback;
        }
        if (defaultCallback == null) {
            defaultCallback = new AdapterListUpdateCallback<>(adapter);
        }
        return defaultCallback;
    }

    public void setUpdateCallback(ListUpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    @Override
    public void onItemAdded(Page<TItem, TAnchor> page, int pagingMode) {
        if (pagingMode == 1) {
            // Read before appending: with 20 items and a 10-item page, rows 20 to 29 are reported
            // inserted. Any mode other than 1 prepends and reports from row 0.
            int lastIndex = pagedData.getElementCount();
            pagedData.appendPage(page);
            adapter.notifyItemRangeInserted(lastIndex, page.getElementCount());
        } else {
            pagedData.prependPage(page);
            adapter.notifyItemRangeInserted(0, page.getElementCount());
        }
    }

    @Override
    public void setData(PageList<TItem, TAnchor> newData) {
        this.pagedData = newData;
        // A whole new list is reported as a full data change, with no diffing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemReplaced(Page<TItem,TAnchor> refreshItem, boolean isRefresh) {
        final int pageIndex = pagedData.indexOfAnchor(refreshItem.getPrevAnchor());
        // The page is looked up by the new page's previous anchor; when none is found, the list is
        // left untouched and false is returned.
        if (pageIndex < 0) {
            return false;
        }

        if (!isRefresh) {
            // A non-refresh replacement notifies the shared count as changed and the difference as
            // inserted or removed, starting from the page's first flat index.
            int offset = pagedData.getItemOffsetOfPage(pageIndex);
            int oldCount = pagedData.getPage(pageIndex).getElementCount();
            pagedData.replacePage(pageIndex, refreshItem);
            int newCount = refreshItem.getElementCount();
            // Example: offset 10 with 5 old and 8 new items gives rows 10 to 14 changed and rows
            // 15 to 17 inserted.
            adapter.notifyItemRangeChanged(offset, Math.min(oldCount, newCount));
            if (newCount > oldCount) {
                adapter.notifyItemRangeInserted(offset + oldCount, newCount - oldCount);
            } else if (oldCount > newCount) {
                adapter.notifyItemRangeRemoved(offset + newCount, oldCount - newCount);
            }
            return true;
        }
        // With a comparator, only the differences between the old and the new page are dispatched
        if (itemComparator != null) {
            final List<TItem> oldItems = pagedData.getPage(pageIndex).getItems();
            final List<TItem> newItems = refreshItem.getItems();
            // The diff is computed synchronously before replacePage, comparing page-local
            // positions of the old and new item lists.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    TItem oldItem = oldItems.get(oldPosition);
                    TItem newItem = newItems.get(newPosition);
                    return itemComparator.areContentsTheSame(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    TItem oldItem = oldItems.get(oldPosition);
                    TItem newItem = newItems.get(newPosition);
                    return itemComparator.areItemsTheSame(oldItem, newItem);
                }
            });
            final int offset = pagedData.getItemOffsetOfPage(pageIndex);
            pagedData.replacePage(pageIndex, refreshItem);
            // Diff positions are page-local, so each is shifted by the page offset: with offset
            // 30, an insertion at 2 is reported at 32.
            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    getUpdateCallback().onInserted(offset + position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    getUpdateCallback().onRemoved(offset + position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    getUpdateCallback().onMoved(offset + fromPosition, offset + toPosition);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    getUpdateCallback().onChanged(offset + position, count, payload);
                }
            });
        } else {
            final int offset = pagedData.getItemOffsetOfPage(pageIndex);
            Page<TItem,TAnchor> oldPage = pagedData.getPage(pageIndex);
            pagedData.replacePage(pageIndex, refreshItem);
            // Without a comparator the whole page is removed and re-inserted at the same offset:
            // offset 10 with 5 old and 3 new items removes rows 10 to 14 and inserts rows 10 to
            // 12.
            getUpdateCallback().onRemoved(offset, oldPage.getElementCount());
            getUpdateCallback().onInserted(offset, refreshItem.getElementCount());
        }
        return true;
    }
}
