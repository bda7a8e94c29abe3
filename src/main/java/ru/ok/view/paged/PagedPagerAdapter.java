/*
 * A PagerAdapter that lays a PageList over a fixed range of 1000000 pages, with the data anchored
 * near the middle so that pages can be added on either side without moving existing positions.
 * toAdapterPosition and getDataPosition convert between data and pager positions through offset,
 * which grows with each prepended page. instantiateItem returns an edge placeholder outside the
 * data unless that edge's state is 3, and otherwise a cached or new item view. Before each notify,
 * rebuildPositionCache pairs every item key with its previous and new positions, and
 * getItemPosition reads those pairs.
 */
package ru.ok.view.paged;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Map;

import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.util.ViewUtils;

public abstract class PagedPagerAdapter<TItem, A extends Anchor, TItemView extends View> extends PagerAdapter {
    /**
     * getItemPosition(Object) compares these with ==. That works only because the tag holds the same Integer
     * object set in instantiateItem(ViewGroup, int).
     */
    private final static Integer VIEW_TYPE_ITEM = 1;
    private final static Integer VIEW_TYPE_PROGRESS = 2;
    protected final LayoutInflater inflater;
    protected boolean layoutPending;
    /**
     * Maps each item key to (previous adapter position, current adapter position); the previous
     * one is -1 for keys absent from the last rebuild.
     */
    protected Map<String, Pair<Integer, Integer>> positionCache = new ArrayMap<>();
    /**
     * Called once after the first global layout that follows an item view's instantiation, then
     * cleared.
     */
    protected LoadCompleteListener loadCallback;
    protected PageList<TItem, A> dataSource;
    /**
     * Holds at most 5 item views, keyed by getItemKey and reused across instantiateItem calls.
     */
    private final LruCache<String, TItemView> viewCache = new LruCache<>(5);
    /**
     * Shifts data position 0 away from the middle position 500000: with offset 3, data position 0
     * sits at 499997.
     */
    private int offset;
    /**
     * topState governs the placeholder after the last item and bottomState the one before the
     * first; state 3 suppresses that placeholder.
     */
    private int topState = 1;
    private int bottomState = 1;
    private View currentView;

    public PagedPagerAdapter(Context context, PageList<TItem, A> dataSource, int offset) {
        this.dataSource = dataSource;
        this.offset = offset;
        this.inflater = LayoutInflater.from(context);
        rebuildPositionCache();
    }

    private View obtainItemView(final ViewGroup container, int adapterPosition, int dataPosition, TItem item) {
        final TItemView view = getCachedView(container, adapterPosition, dataPosition, item);
        bindView(view, item);
        return view;
    }

    private TItemView getCachedView(ViewGroup container, int adapterPosition, int dataPosition, TItem item) {
        String key = getItemKey(item);
        TItemView view = viewCache.get(key);
        // A cached view still attached to a parent is in use by another page, so a new view is
        // made and replaces it in the cache; items with equal keys shown at once each get their
        // own view.
        if (view == null || view.getParent() != null) {
            view = createItemView(inflater, container, item);
            viewCache.put(key, view);
        }
        return view;
    }

    private void observeLayout(final View view) {
        // Only the first call registers a listener; nothing in this class sets layoutPending back
        // to false.
        if (!layoutPending) {
            layoutPending = true;
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the callback fires at most once per
                    // registration.
                    ViewUtils.removeGlobalLayoutListener(view, this);
                    if (loadCallback != null) {
                        loadCallback.onLoadComplete();
                        loadCallback = null;
                    }
                }
            });
        }
    }

    private boolean needsNextPage(int position) {
        // Covers every position before the first item, up to 499999 - offset, unless bottomState
        // is 3: with offset 0, position 499999 gets a placeholder and 500000 shows data position
        // 0.
        return bottomState != 3 &&
                position <= (1000000 / 2) - offset - 1;
    }


    private boolean needsPreviousPage(int position) {
        // Covers every position past the last item: with offset 0 and 4 items, positions 500004
        // and up, unless topState is 3.
        return topState != 3 &&
                position >= (1000000 / 2) - offset + dataSource.getElementCount();
    }

    private void rebuildPositionCache() {
        final int size = dataSource.getElementCount();
        final Map<String, Pair<Integer, Integer>> oldCache = this.positionCache;
        final Map<String, Pair<Integer, Integer>> newCache = new ArrayMap<>(size);
        for (int index = 0; index < size; index++) {
            final TItem item = dataSource.getItem(index);
            final String key = getItemKey(item);
            final Pair<Integer, Integer> wasPos = oldCache.get(key);
            final int newPos = toAdapterPosition(index);
            // The previous position is the current one from the last rebuild. An item at index 0
            // with offset 0 sits at 500000; after a 3-item page is prepended, it is at index 3
            // with offset 3, still 500000, so the pair is (500000, 500000).
            final int oldPos = wasPos == null ? -1 : wasPos.second;
            final Pair<Integer, Integer> nowPos = new Pair<>(oldPos, newPos);
            // A key that appears twice keeps only its later index.
            newCache.put(key, nowPos);
        }
        positionCache = newCache;
    }

    protected abstract String getItemKey(TItem item);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the pager's current page for getPrimaryView.
        currentView = (View) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The cache must be rebuilt before the pager queries item positions through getItemPosition(Object).
        rebuildPositionCache();
        super.notifyDataSetChanged();
    }

    // -1 and -2 are the pager's "position unchanged" and "position none" results
    @Override
    public int getItemPosition(Object object) {
        final View view = (View) object;
        final Integer viewType = (Integer) view.getTag(R.id.tag_pager_view_type);
        if (viewType == VIEW_TYPE_ITEM) {
            final TItem item = (TItem) view.getTag(R.id.tag_pager_data_item);
            final String key = getItemKey(item);
            final Pair<Integer, Integer> positions = positionCache.get(key);
            if (positions != null) {
                // Equal positions return -1, so the pager keeps the page; a moved item returns its
                // new position; a key missing from the cache returns -2, and the page is removed.
                return positions.first.intValue() == positions.second ?
                        -1 : positions.second;
            } else {
                return -2;
            }
        }
        if (viewType == VIEW_TYPE_PROGRESS) {
            // Direction 1 tags the placeholder after the last item and resolves to 500000 - offset
            // + count; direction 2 resolves to the position just before the first item.
            final boolean toNext = 1 == (Integer) view.getTag(R.id.tag_paging_direction);
            return (1000000 / 2) - offset + (toNext ? getDataCount() : -1);
        }
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int dataPosition;
        final TItem item;
        final View view;
        // With an edge state of 3 no placeholder is made there, so positions past that end fall to
        // the item branch, where getDataPosition wraps them around the data.
        if (needsNextPage(position)) {
            view = createPlaceholderView(inflater, container, bottomState, 2);
            view.setTag(R.id.tag_pager_view_type, VIEW_TYPE_PROGRESS);
            view.setTag(R.id.tag_paging_direction, 2);
        } else if (needsPreviousPage(position)) {
            view = createPlaceholderView(inflater, container, topState, 1);
            view.setTag(R.id.tag_pager_view_type, VIEW_TYPE_PROGRESS);
            view.setTag(R.id.tag_paging_direction, 1);
        } else {
            dataPosition = getDataPosition(position);
            item = dataSource.getItem(dataPosition);
            view = obtainItemView(container, position, dataPosition, item);
            view.setTag(R.id.tag_pager_view_type, VIEW_TYPE_ITEM);
            view.setTag(R.id.tag_pager_data_item, item);
            // Only item views register the layout listener, never placeholders.
            observeLayout(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @SuppressWarnings("UnusedParameters")
    protected View createPlaceholderView(LayoutInflater inflater, ViewGroup container, int state, int direction) {
        final View view;
        // Only states 1 and 2 are handled, and any other throws; instantiateItem never passes 3,
        // because that state suppresses placeholders.
        switch (state) {
            case 1:
                view = new View(inflater.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                break;

            case 2:
                view = inflater.inflate(R.layout.pager_progress_edge_view, container, false);
                break;

            default:
                throw new UnsupportedOperationException("Unsupported view type: " + state);
        }
        return view;
    }

    protected abstract TItemView createItemView(LayoutInflater inflater, ViewGroup container, TItem item);

    protected abstract void bindView(TItemView view, TItem item);

    @Override
    public int getCount() {
        // Fixed page count; the data starts at half of it, 500000, minus offset.
        return 1000000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void onItemsInserted(Page<TItem, A> insertedPage, int direction) {
        if (direction == 1) {
            // Appending leaves offset unchanged, because new items take positions after the
            // current ones.
            dataSource.appendPage(insertedPage);
        } else {
            dataSource.prependPage(insertedPage);
            // Prepending raises offset by the page size so existing items keep their adapter
            // positions: 4 new items before index 0 at 500000 make offset 4, and that item, now at
            // index 4, is still at 500000.
            offset += insertedPage.getElementCount();
        }
        notifyDataSetChanged();
    }

    public void onItemsChecked(Page<TItem, A> updatedPage, boolean dispatchOnPageChanged) {
        final int index = dataSource.indexOfPage(updatedPage);
        // A page not in the list is ignored; a found page triggers a full rebuild and notify.
        if (index >= 0) {
            notifyDataSetChanged();
        }
    }

    public int getDataCount() {
        return dataSource.getElementCount();
    }

    public void setDataSource(PageList<TItem, A> source) {
        dataSource = source;
        // A new list restarts at offset 0, so its first item sits at 500000.
        offset = 0;
        notifyDataSetChanged();
    }

    public void setTopState(int state) {
        // Notifies only when the state actually changes.
        if (state != topState) {
            topState = state;
            notifyDataSetChanged();
        }
    }

    public void setBottomState(int state) {
        if (state != bottomState) {
            bottomState = state;
            notifyDataSetChanged();
        }
    }

    public int getLastPosition() {
        // topState 3 reports Integer.MAX_VALUE. Otherwise an empty list gives
        // toAdapterPosition(-1), one before the first slot.
        if (topState == 3) {
            return Integer.MAX_VALUE;
        }
        return toAdapterPosition(dataSource.getElementCount() - 1);
    }

    public int getFirstPosition() {
        // bottomState 3 reports Integer.MIN_VALUE; otherwise the position of data index 0.
        if (bottomState == 3) {
            return Integer.MIN_VALUE;
        }
        return toAdapterPosition(0);
    }

    public int toAdapterPosition(int dataPosition) {
        return (1000000 / 2) - offset + dataPosition;
    }

    public int getDataPosition(int adapterPosition) {
        final int dataCount = getDataCount();
        // -1 for an empty list.
        if (dataCount <= 0) {
            return -1;
        } else {
            // Java's % keeps the sign, so a negative result is raised by dataCount: with offset 0
            // and 5 items, position 499998 gives -2 % 5 = -2, then 3, and 500007 gives 2.
            int dataPosition = (adapterPosition - ((1000000 / 2) - offset)) % dataCount;
            while (dataPosition < 0) {
                dataPosition += dataCount;
            }
            return dataPosition;
        }
    }

    public int getOffset() {
        return offset;
    }

    public final View getPrimaryView() {
        // Null until the pager first sets a primary item.
        return currentView;
    }
}
