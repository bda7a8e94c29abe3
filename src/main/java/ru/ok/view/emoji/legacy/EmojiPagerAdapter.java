/*
 * Drives the emoji ViewPager with seven pages. Page 0 holds the recents container, and pages 1 to
 * 6 each hold a grid whose ids come from EmojiData.pageIds at one less than the position. Page
 * views are built on first use and kept in sectionViews, so later the pager only attaches and
 * detaches them. Grid cells call back onClick, which logs the event and hands the tapped emoji id
 * to the input handler.
 */
package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.ui.custom.PagerSlidingTabStripEmoji;
import ru.ok.view.emoji.legacy.view.RecyclerAutofitGridView;
import ru.ok.view.emoji.legacy.view.SmilesRecentsContainer;

public final class EmojiPagerAdapter extends PagerAdapter implements View.OnClickListener, PageSelectionDispatcher.PageSelectionListener, PagerSlidingTabStripEmoji.IconTabProvider {
    public EmojiLoader settings;
    /**
     * Shared by all grids so cell holders are reused across pages.
     */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * One slot per pager page, matching getCount.
     */
    private final View[] sectionViews = new View[7];
    private final LayoutInflater inflater;
    private final Context context;
    private final EmojiInputHandler controller;

    EmojiPagerAdapter(final Context context, final EmojiInputHandler controller) {
        EmojiComponent.Holder.component.inject(this);
        this.context = context;
        this.controller = controller;
        inflater = LayoutInflater.from(context);
    }

    private View createGridView(final ViewGroup container, final int position) {
        RecyclerAutofitGridView recycler = (RecyclerAutofitGridView) inflater.inflate(R.layout.emoji_grid, container, false);
        recycler.setRecycledViewPool(viewPool);
        recycler.setColumnWidth(context.getResources().getDimensionPixelSize(R.dimen.emoji_cell_size));
        // Passing this as the click listener routes every cell click to onClick.
        recycler.setAdapter(new EmojiIdAdapter(EmojiData.pageIds[position], this));
        return recycler;
    }

    private RecyclerView getRecyclerView(int position) {
        return (RecyclerView) sectionViews[position];
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View sectionView = sectionViews[position];
        // A cached view is reused as it is, since destroyItem only removes it from the container.
        if (sectionView == null) {
            // Page 0 shows recent emojis, the rest are emoji grids
            if (position > 0) {
                // Grid pages are offset by one: position 1 reads pageIds[0].
                sectionView = createGridView(container, position - 1);
            } else {
                sectionView = inflater.inflate(R.layout.emoji_recents, container, false);
                SmilesRecentsContainer grid = (SmilesRecentsContainer) sectionView.findViewById(R.id.grid);
                grid.setEmojiViewController(controller);
                TextView emptyView = (TextView) sectionView.findViewById(R.id.empty_view);
                // The empty text is resolved through the injected loader's getSmileCode.
                emptyView.setText(settings.getSmileCode(R.string.emoji_recents_empty));
                grid.setEmptyView(emptyView);
                grid.setEmojiColumnWidths(context.getResources().getDimensionPixelSize(R.dimen.emoji_cell_size));
                grid.setEmojiClickListener(controller);
                grid.setSmilesRecents(controller.getEmojiLoader());
            }
            sectionViews[position] = sectionView;
        }
        container.addView(sectionView);
        return sectionView;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // Must match the length of sectionViews and the cases in getPageIconResId.
        return 7;
    }

    @Override
    public void onItemSelected(final int position) {
    }

    @Override
    public void onItemDeselected(final int position) {
        // Only grid pages are scrolled back. The recents page's view is not a RecyclerView, and a
        // page never instantiated yields null here.
        if (position > 0) {
            RecyclerView recycler = getRecyclerView(position);
            if (recycler != null) {
                recycler.scrollToPosition(0);
            }
        }
    }

    @Override
    public int getPageIconResId(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_recent_stickers;
            case 1:
                return R.drawable.ic_msg_emoji_ok;
            case 2:
                return R.drawable.ic_msg_emoji_smiles;
            case 3:
                return R.drawable.ic_msg_emoji_flora;
            case 4:
                return R.drawable.ic_msg_emoji_stuff;
            case 5:
                return R.drawable.ic_msg_emoji_transport;
            case 6:
                return R.drawable.ic_msg_emoji_other;
        }
        // Positions outside 0 to 6 get no icon.
        return 0;
    }

    @Override
    public void onClick(final View v) {
        settings.logEvent("smile-emoji-clicked", "source", "pager");
        // Relies on the Long tag that BaseEmojiAdapter.bindHolder puts on each cell.
        controller.onEmojiClick((long) v.getTag());
    }

}
