/*
 * Top-level pager adapter for up to three panel sections: emoji, sticker sets and postcards.
 * Stickers appear only when requested and the handler has at least one set, and postcards only
 * alongside stickers; an absent section gets position -2, which getCount checks to size the pager.
 * Each section view is built on first instantiation and cached in sectionViews, so paging away and
 * back reuses it with its state. The emoji and sticker sections each hold an inner ViewPager with
 * a tab strip, whose page is restored from PageIndexStorage on creation. The sticker section
 * reports the selected set to EmojiInputHandler and shows an add button wired to
 * OnStickersAddClickListener.
 */
package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.model.StickerSet;
import ru.ok.view.emoji.legacy.utils.PageIndexStorage;
import ru.ok.view.emoji.legacy.ui.custom.PagerSlidingTabStripEmoji;
import ru.ok.view.emoji.legacy.view.RecyclerAutofitGridView;
import ru.ok.widgets.grid.GridSpacingItemDecoration;

public class EmojiPagerAdapter2 extends PagerAdapter implements View.OnClickListener, PagerSlidingTabStripEmoji.PagerTabListener {

    private final Context context;
    private final LayoutInflater inflater;
    private final EmojiInputHandler inputHandler;
    private final boolean hasStickers;
    private final boolean hasPostcards;
    private int emojiPosition;
    private int stickersPosition;
    private int postcardsPosition;
    private final PageIndexStorage sectionListener;
    private OnStickersAddClickListener stickersAddListener;

    private int screenWidth;
    private int addTextWidth;
    private int cellWidth;

    private StickerPagerAdapter stickersAdapter;
    private PostcardsAdapter postcardsAdapter;
    /**
     * One cache slot per position. instantiateItem fills the entries and nothing clears them;
     * destroyItem only detaches the views.
     */
    private final View[] sectionViews = new View[3];
    /**
     * Holds up to 30 views of the sticker view type; in this class it is handed only to the
     * postcards grid.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;

    private ViewPager emojiPager;
    private ViewPager stickersPager;

    /**
     * Set by Dagger through EmojiComponent at the very start of the constructor; createTabView
     * reads it for tab labels.
     */
    public EmojiLoader emojiLoader;

    EmojiPagerAdapter2(Context context, EmojiInputHandler inputHandler, boolean hasStickers, boolean hasPostcards,
                       PageIndexStorage sectionListener) {
        EmojiComponent.Holder.component.inject(this);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.inputHandler = inputHandler;
        // Example: with stickers requested, sets present and no postcards, stickers is 0, emoji 1
        // and postcards -2, and getCount gives 2. With no sets, emoji is 0 and the count is 1 even
        // if postcards were requested.
        this.hasStickers = hasStickers && !inputHandler.getStickerSets().isEmpty();
        this.hasPostcards = hasPostcards;
        this.emojiPosition = this.hasStickers ? 1 : 0;
        this.stickersPosition = this.hasStickers ? 0 : -2;
        this.postcardsPosition = this.hasStickers && this.hasPostcards ? 2 : -2;
        this.sectionListener = sectionListener;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.addTextWidth = context.getResources().getDimensionPixelSize(R.dimen.sets_add_text_width);
        this.cellWidth = context.getResources().getDimensionPixelSize(R.dimen.set_cell_width);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(R.id.view_type_sticker, 30);
    }

    private View createSectionView(ViewGroup container, PagerAdapter adapter, PageSelectionDispatcher.PageSelectionListener listener, boolean expandTabs) {
        final View view = inflater.inflate(R.layout.emoji_pager, container, false);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        final View added = view.findViewById(R.id.stickers_sets_add);
        final View border = view.findViewById(R.id.stickers_sets_add_border_gradient);
        final View addText = view.findViewById(R.id.stickers_sets_add_text);
        final View addIcon = view.findViewById(R.id.stickers_sets_add_icon);
        added.setOnClickListener(this);

        pager.setAdapter(adapter);
        final PagerSlidingTabStripEmoji indicator =
                (PagerSlidingTabStripEmoji) view.findViewById(R.id.emoji_panel_view__pstse_bottom_indicator);
        indicator.setShouldExpand(expandTabs);
        indicator.setTabPaddingLeftRight(0);
        if (adapter instanceof StickerPagerAdapter) {
            // Forwards each page change to the sticker adapter's listener, then reports the set at
            // that page, skipping positions that have no set.
            PageSelectionDispatcher dispatcher = new PageSelectionDispatcher(listener) {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    StickerSet set = EmojiPagerAdapter2.this.stickersAdapter.getStickerSet(position);
                    if (set != null) EmojiPagerAdapter2.this.inputHandler.notifyStickerSetSelected(set);
                }
            };
            // Called once directly so the first set is reported on creation, before any swipe
            // happens.
            dispatcher.onPageSelected(0);
            indicator.setOnPageChangeListener(dispatcher);
            DataSetObserver observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Chooses between the text and icon form of the add button. For example, with
                    // a 1080px screen, 120px cells and 6 sets, 1080 - 7 * 120 = 240 remains, so
                    // the text shows if addTextWidth is under 240.
                    int remainingWidth = screenWidth -
                            (adapter.getCount() + 1) * cellWidth;
                    boolean large = remainingWidth > addTextWidth;
                    addText.setVisibility(large ? View.VISIBLE : View.GONE);
                    addIcon.setVisibility(large ? View.GONE : View.VISIBLE);
                }
            };
            // Registered for later set changes and run once now, so the initial visibility already
            // matches the set count.
            adapter.registerDataSetObserver(observer);
            observer.onChanged();
            added.setVisibility(View.VISIBLE);
            border.setVisibility(View.VISIBLE);
        } else {
            // The emoji section gets a dispatcher only when a listener is given; the add button
            // and its border are hidden outside the sticker section.
            if (listener != null)
                indicator.setOnPageChangeListener(new PageSelectionDispatcher(listener));
            added.setVisibility(View.GONE);
            border.setVisibility(View.GONE);
        }

        indicator.setViewPager(pager);
        indicator.setTopLine(true);
        return view;
    }

    private View createSection(ViewGroup container, int position) {
        View v;
        // Positions are compared in the order emoji, stickers, postcards. Since an absent section
        // holds -2, a real position never matches it, and any leftover position gets an empty
        // placeholder View.
        if (position == emojiPosition) {
            EmojiPagerAdapter emojiAdapter = new EmojiPagerAdapter(context, inputHandler);
            v = createSectionView(container, emojiAdapter, emojiAdapter, true);
            // Kept so getCurrentEmojiPage can read the inner pager; the saved page is restored
            // right after it is set up.
            this.emojiPager = (ViewPager) v.findViewById(R.id.pager);
            sectionListener.restoreEmojiPage(this.emojiPager);
            // The tag records the section kind, which getItemPosition maps back to the current
            // index.
            v.setTag(R.id.tag_emoji_section_view_type, R.id.tag_emoji_section_view_type_emoji);
        } else if (position == stickersPosition) {
            // Replaced each time this section is built; notifyCurrentStickerSetSelected and
            // getCurrentStickerSetId use this instance.
            this.stickersAdapter = new StickerPagerAdapter(context, inputHandler.getStickerSets(), inputHandler);
            v = createSectionView(container, stickersAdapter, stickersAdapter, false);
            this.stickersPager = (ViewPager) v.findViewById(R.id.pager);
            sectionListener.restoreStickerPage(this.stickersPager);
            v.setTag(R.id.tag_emoji_section_view_type, R.id.tag_emoji_section_view_type_stickers);
        } else if (position == postcardsPosition) {
            v = createPostcardsGrid(container);
            v.setTag(R.id.tag_emoji_section_view_type, R.id.tag_emoji_section_view_type_postcards);
        } else {
            v = new View(container.getContext());
        }

        return v;
    }

    private RecyclerAutofitGridView createPostcardsGrid(ViewGroup container) {
        RecyclerAutofitGridView grid = (RecyclerAutofitGridView) inflater.inflate(R.layout.emoji_grid, container, false);

        final int spacing = (int) context.getResources().getDimension(R.dimen.postcards_gallery_items_spacing);
        final int w = context.getResources().getDimensionPixelSize(R.dimen.postcard_width);

        // Two-thirds of the column width, e.g. 300px gives 200px, passed as the adapter's third
        // argument.
        final int imageHeight = w * 2 / 3;
        postcardsAdapter = new PostcardsAdapter(inputHandler.getPostcardSets(), inputHandler, imageHeight);

        grid.setRecycledViewPool(recycledViewPool);
        grid.setColumnWidth(w);
        grid.setAdapter(postcardsAdapter);
        grid.setAttachWindowListener(postcardsAdapter);
        final GridLayoutManager layoutManager = (GridLayoutManager) grid.getLayoutManager();
        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                // Picks a uniformly random index among the completely visible items: first 3 and
                // last 6 gives 3 + nextInt(4), so 3 to 6. Equal bounds, including both -1 when no
                // item is fully visible, use firstVisible directly.
                final int idx = firstVisible == lastVisible ? firstVisible : firstVisible + new Random().nextInt(lastVisible - firstVisible + 1);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final View view = layoutManager.findViewByPosition(idx);
                    if (view != null) {
                        // A random visible item is picked, but nothing is done with it.
                    }
                }
            }
        });
        grid.addItemDecoration(new GridSpacingItemDecoration(spacing, true));
        return grid;
    }

    private View createTabView(int resId) {
        View v = inflater.inflate(R.layout.tab_with_circle, null, false);
        ((TextView) v.findViewById(R.id.text)).setText(emojiLoader.getSmileCode(resId));
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // Maps a cached section back to its current index by the tag set in createSection;
        // anything not tagged emoji or postcards is reported at the stickers position.
        int tag = (Integer) ((ViewGroup) object).getTag(R.id.tag_emoji_section_view_type);
        if (tag == R.id.tag_emoji_section_view_type_emoji) {
            return emojiPosition;
        }
        if (tag == R.id.tag_emoji_section_view_type_postcards) {
            return postcardsPosition;
        }

        return stickersPosition;
    }

    @Override
    public View getTabView(int page) {
        // Labels come from emojiLoader for each section's string resource; a page matching none of
        // the sections gets null.
        return page == emojiPosition ? createTabView(R.string.smiles)
                : page == stickersPosition ? createTabView(R.string.stickers)
                : page == postcardsPosition ? createTabView(R.string.postcards)
                : null;
    }

    @Override
    public int getCount() {
        // One for the always-present emoji section, plus one for each section not marked -2.
        return 1 + (stickersPosition == -2 ? 0 : 1) + (postcardsPosition == -2 ? 0 : 1);
    }

    /**
     * Reuses the cached view for this position and creates it on first use. sectionViews has three
     * slots, so position must be 0..2. The view is added here and removed again in destroyItem(...).
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = sectionViews[position];
        if (v == null) {
            v = createSection(container, position);
            sectionViews[position] = v;
        }
        container.addView(v);
        return v;
    }

    public void onSectionSelected(int position) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in sectionViews for reuse by the next instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setOnStickersAddClickListener(OnStickersAddClickListener stickersAddListener) {
        this.stickersAddListener = stickersAddListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the sticker section's add button is handled; createSectionView registers this
        // adapter as its click listener.
        if (id == R.id.stickers_sets_add) {
            if (stickersAddListener != null) {
                stickersAddListener.onStickersAddClick();
            }
        }
    }

    public interface OnStickersAddClickListener {
        void onStickersAddClick();
    }

    public int getEmojiPosition() {
        return emojiPosition;
    }

    public int getStickersPosition() {
        return stickersPosition;
    }

    public int getPostcardsPosition() {
        return postcardsPosition;
    }

    public void notifyCurrentStickerSetSelected() {
        // Does nothing until the sticker section has been built. Unlike the page listener, a null
        // set at the current page is passed on as is.
        final View stickersView = stickersPosition == -2 ? null : sectionViews[stickersPosition];
        if (stickersView != null) {
            ViewPager pager = (ViewPager) stickersView.findViewById(R.id.pager);
            if (pager != null) {
                StickerSet stickerSet = stickersAdapter.getStickerSet(pager.getCurrentItem());
                inputHandler.notifyStickerSetSelected(stickerSet);
            }
        }
    }

    public int getCurrentEmojiPage() {
        // -1 means the emoji section has not been built yet.
        return emojiPager != null ? emojiPager.getCurrentItem() : -1;
    }

    public int getCurrentStickerSetId() {
        // Returns -1 before the sticker section exists, 0 when the current page has no set, and
        // the set's id otherwise.
        if (stickersPager != null) {
            StickerSet stickerSet = stickersAdapter.getStickerSet(stickersPager.getCurrentItem());
            return stickerSet != null ? stickerSet.id : 0;
        }
        return -1;
    }
}
