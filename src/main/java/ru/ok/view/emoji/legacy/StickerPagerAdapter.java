/*
 * Pager adapter whose page 0 lists recent stickers and whose pages 1..n each show one sticker set
 * at list index page - 1; each page is a grid built once, cached and reused. All grids share one
 * recycled view pool and ask this adapter whether their page is selected, so the visible page's
 * stickers load at priority -10 and the rest at 0. Selection callbacks re-prioritize whole pages:
 * selecting raises a set's or the recents' sticker URLs, and deselecting lowers them again,
 * scrolls the page to the top and, after a sticker click, reloads recents.
 */
package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.ok.view.emoji.legacy.model.StickerInfo;
import ru.ok.view.emoji.legacy.model.StickerSet;
import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.image.EmojiManager;
import ru.ok.view.emoji.legacy.image.SmileUrls;
import ru.ok.view.emoji.legacy.recents.RecentsStore;
import ru.ok.view.emoji.legacy.recents.StickerUsage;
import ru.ok.view.emoji.legacy.ui.custom.PagerSlidingTabStripEmoji;
import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageView;
import ru.ok.view.emoji.legacy.utils.DrawableCache;
import ru.ok.view.emoji.legacy.view.RecyclerAutofitGridView;

/**
 * Адаптер пейджера со страницами недавних стикеров и наборов стикеров
 */
public final class StickerPagerAdapter extends PagerAdapter
    implements View.OnClickListener, PageSelectionDispatcher.PageSelectionListener, StickerAdapter.SelectionChecker, RecentsStore.Observer2, PagerSlidingTabStripEmoji.PagerTabListener {

    public EmojiLoader manager;

    /**
     * Built page views by pager position; destroyItem only detaches them, so instantiateItem
     * reuses the same view later.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();

    private List<StickerSet> stickerSets;
    private RecentStickersAdapter recentsAdapter;
    private final EmojiInputHandler controller;
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final Context context;
    private final LayoutInflater inflater;

    private int selectedPage = 0;
    /**
     * Set by a sticker click; recents are reloaded only when page 0 is deselected, not while it is
     * shown.
     */
    private boolean recentsDirty = false;

    // id наборов, все стикеры которых уже есть в кэше
    private final Set<Integer> loadedSets = new HashSet<>();

    StickerPagerAdapter(Context context, List<StickerSet> stickerSets, EmojiInputHandler controller) {
        EmojiComponent.Holder.component.inject(this);

        this.context = context;
        this.controller = controller;
        this.stickerSets = stickerSets;
        // The loader returned here is the same RecentsStore that the recents page reads.
        controller.getEmojiLoader().addObserver(this);

        inflater = LayoutInflater.from(context);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        // One pool is shared by all page grids, keeping up to 30 spare sticker cells for reuse
        // across pages.
        recycledViewPool.setMaxRecycledViews(R.id.view_type_sticker, 30);
    }

    @Override
    public int getItemPosition(Object object) {
        // Always NONE, so notifyDataSetChanged makes the pager drop and re-instantiate every page,
        // and instantiateItem hands back the cached views.
        return POSITION_NONE;
    }

    @Override
    public View getTabView(int position) {
        View tabView;
        // Tab 0 is the recents icon; tab n shows the icon of set n - 1, loaded at priority -10,
        // with a marker for animated sets.
        if (position > 0) {
            tabView = inflater.inflate(R.layout.sticker_tab_icon, null);
            SimpleUrlImageView icon = (SimpleUrlImageView) tabView.findViewById(R.id.image);
            ImageView promoMarker = (ImageView) tabView.findViewById(R.id.promo_marker_image);
            StickerSet set = stickerSets.get(position - 1);
            icon.setPlaceholderId(R.drawable.ic_placeholder_sticker);
            icon.load(set.iconUrl, -10, "set_icon");
            if (set.animated) {
                promoMarker.setVisibility(View.VISIBLE);
            }
        } else {
            tabView = inflater.inflate(R.layout.sticker_tab_recents, null);
        }
        return tabView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        if (view == null) {
            if (position == 0) {
                view = createRecentsPage(container, 0);
            } else {
                StickerSet set = stickerSets.get(position - 1);
                // The pager position, not the set index, is passed on as the page index that the
                // grid's adapter compares with the selection.
                view = createStickerPage(container, set, position);
            }
            pageViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

    private View createStickerPage(ViewGroup container, StickerSet set, int setIndex) {
        RecyclerAutofitGridView grid = (RecyclerAutofitGridView) inflater.inflate(R.layout.emoji_grid, container, false);
        StickerSetAdapter adapter = new StickerSetAdapter(set, this, controller);
        adapter.setSelectionChecker(this);

        configureGrid(grid, adapter, setIndex);
        return grid;
    }

    /**
     * Настройка сетки стикеров для страницы пейджера
     * @param grid Виджет рэсайклера
     * @param adapter Адаптер
     * @param position Номер страницы
     */
    private void configureGrid(final RecyclerAutofitGridView grid, final StickerAdapter adapter, int position) {
        // This cell width drives both the autofit column width and the side margins below.
        final int stickerWidth = context.getResources().getDimensionPixelSize(R.dimen.sticker_cell_size);

        grid.setRecycledViewPool(recycledViewPool);
        grid.setColumnWidth(stickerWidth);

        final GridLayoutManager layoutManager = (GridLayoutManager) grid.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header row spans all columns; each sticker cell takes one.
                return position == 0 ? layoutManager.getSpanCount() : 1;
            }
        });

        // отступы в рэсайклере по краям на выравнивание
        grid.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leftover width is split evenly around every column: 1080 px wide with 4 columns
                // of 200 px gives (1080 - 800) / 8 = 35 px on each side.
                int margin = (parent.getMeasuredWidth() - layoutManager.getSpanCount() * stickerWidth)
                        / (layoutManager.getSpanCount() * 2);
                outRect.right = outRect.left = margin;
            }
        });

        grid.setAdapter(adapter);
        // The adapter gets grid attach and detach callbacks that drive its connectivity receiver.
        grid.setAttachWindowListener(adapter);
        // Stores the page index that getPriority checks through isSelected.
        adapter.setSelectedPosition(position);
    }

    private View createRecentsPage(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.stickers_recents, container, false);
        RecyclerAutofitGridView grid = (RecyclerAutofitGridView) view.findViewById(R.id.recycler);

        final TextView emptyView = (TextView) view.findViewById(R.id.empty_view);

        emptyView.setText(manager.getSmileCode(R.string.stickers_recents_empty));

        RecentsStore recents = controller.getEmojiLoader();
        recentsAdapter = new RecentStickersAdapter(this, controller, recents);
        // Keeps the empty text in step with the adapter's count after each data change; the line
        // below sets the initial state straight from the store.
        recentsAdapter.registerAdapterDataObserver(new DataChangeObserver() {
            @Override
            public void onDataChanged() {
                emptyView.setVisibility(
                        recentsAdapter.getStickerCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        emptyView.setVisibility(recents.getRecents().usages.isEmpty() ? View.VISIBLE : View.GONE);
        recentsAdapter.setSelectionChecker(this);

        configureGrid(grid, recentsAdapter, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pageViews and is added back on the next instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // No sets means no pages at all, recents included; otherwise one page per set plus
        // recents.
        return stickerSets.size() > 0 ? stickerSets.size() + 1 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onItemSelected(int position) {
        // isSelected reads this for every grid's getPriority.
        selectedPage = position;
        notifyLoadingSelected(position);
    }

    /**
     * Вернуть набор стикеров, соответствующий позиции в пейджере
     * @param pagerPosition Позиция в пейджере
     * @return Набор или null
     */
    public StickerSet getStickerSet(int pagerPosition) {
        // Pager positions 1..size map to list index position - 1; position 0 (recents) and
        // out-of-range positions give null.
        if (pagerPosition > 0 && pagerPosition <= stickerSets.size()) {
            return stickerSets.get(pagerPosition - 1);
        }
        return null;
    }

    @Override
    public void onItemDeselected(int position) {
        // Recents are rebuilt only when leaving the recents page after a click has marked them
        // dirty.
        if (position == 0 && recentsDirty) {
            recentsAdapter.reloadRecents();
            recentsDirty = false;
        }

        // возвращаем список страницы в начало
        RecyclerView recycler = getPageRecycler(position);
        // Null for pages never built.
        if (recycler != null) {
            recycler.scrollToPosition(0);
        }
        notifyLoadingDeselected(position);
    }

    /**
     * Повышает приоритет загрузки стикеров выбранной страницы
     *
     * @param position Номер страницы в пейджере
     */
    private void notifyLoadingSelected(int position) {
        if (position == 0) {
            Log.d("emoji-loading", getClass().getSimpleName() + " notifyLoadingQueue SELECT recent");
            // -10 raises priority, matching getPriority for the selected page;
            // notifyLoadingDeselected uses 0 to reset it.
            loadRecentStickers(-10);
        } else {
            StickerSet set = getStickerSet(position);
            if (set != null) {
                Log.d("emoji-loading", getClass().getSimpleName() + " notifyLoadingQueue SELECT pagerPosition " + position + " set " + set.title);
                preloadSet(set, -10);
            }
        }
    }

    /**
     * Сбрасывает приоритет загрузки стикеров страницы, с которой ушли
     *
     * @param position Номер страницы в пейджере
     */
    private void notifyLoadingDeselected(int position) {
        if (position == 0) {
            Log.d("emoji-loading", getClass().getSimpleName() + " notifyLoadingQueue DESELECT recent");
            loadRecentStickers(0);
        } else {
            StickerSet set = getStickerSet(position);
            if (set != null) {
                Log.d("emoji-loading", getClass().getSimpleName() + " notifyLoadingQueue DESELECT pagerPosition " + position + " set " + set.title);
                preloadSet(set, 0);
            }
        }
    }

    /**
     * Смена приоритета загрузки стикеров набора
     *
     * @param set Данные набора стикеров
     * @param priority Приоритет загрузки
     */
    private void preloadSet(StickerSet set, int priority) {
        // A set already known to be fully cached skips the cache checks and re-prioritizes every
        // sticker that has info.
        if (loadedSets.contains(set.id)) {
            if (set.hasStickers()) {
                for (StickerInfo sticker : set.stickers.values()) {
                    controller.changeStickerUrlPriority(SmileUrls.buildUrl(sticker.code), priority, sticker.code);
                }
            }
        } else {
            // Otherwise only URLs still loading, or with known sticker info, are re-prioritized
            // while cached drawables are counted; when every code is cached, the set id is
            // remembered. Example: 12 codes all found in DrawableCache mark the set loaded; an
            // empty code list passes at once with 0 == 0.
            int count = 0;
            for (String code : set.codes) {
                String url = SmileUrls.buildUrl(code);
                if (EmojiManager.getInstance().loadingSmiles.contains(url) || (set.stickers != null && set.stickers.containsKey(code))) {
                    controller.changeStickerUrlPriority(url, priority, code);
                }
                if (DrawableCache.get(url) != null) {
                    count++;
                }
            }
            if (set.codes.size() == count) {
                loadedSets.add(set.id);
            }
        }
    }

    /**
     * Смена приоритета загрузки недавних стикеров
     */
    private void loadRecentStickers(int priority) {
        List<StickerUsage> recents = controller.getEmojiLoader().getRecents().usages;
        if (!recents.isEmpty()) {
            for (StickerUsage usage: recents) {
                String code = usage.code;
                String url = SmileUrls.buildUrl(code);
                // Skips codes that are neither loading nor have sticker info stored under that
                // code.
                if (!EmojiManager.getInstance().loadingSmiles.contains(url) && controller.getStickerInfoByUrl().get(code) == null) {
                    continue;
                }
                controller.changeStickerUrlPriority(url, priority, code);
            }
        }
    }

    /**
     * Нажатие на стикер на странице набора
     * @param v Нажатое вью
     */
    @Override
    public void onClick(View v) {
        StickerViewHolder holder = (StickerViewHolder) v.getTag(R.id.tag_sticker_view_holder);
        // Clicks on images not yet ready are ignored.
        if (holder.image.isReady()) {
            manager.logEvent("smile-sticker-clicked", "source", "pager");
            // Marks recents for reload the next time page 0 is left.
            recentsDirty = true;
            // Set and code come from tags written in StickerAdapter.onBindViewHolder and
            // StickerItemFactory.bindItem.
            controller.onSetSelected(
                    (StickerSet) v.getTag(R.id.tag_sticker_set),
                    (String) v.getTag(R.id.tag_sticker_code));
        }
    }

    private RecyclerView getPageRecycler(int position) {
        View view = pageViews.get(position);
        // Looks up the recycler in a cached page view; pages never instantiated yield null.
        return view != null ? (RecyclerView) view.findViewById(R.id.recycler) : null;
    }

    @Override
    public boolean isSelected(int position) {
        // Makes every grid adapter's getPriority return -10 only on the selected page.
        return selectedPage == position;
    }

}
