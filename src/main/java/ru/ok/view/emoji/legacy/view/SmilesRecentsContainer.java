/*
 * A ViewGroup that shows the recently used emoji and stickers from a RecentsStore as a grid of
 * square cells, with a title row above. Reloading is deferred: setSmilesRecents marks a reload as
 * needed and requests layout. The next onMeasure then reloads with the actual width, recycling the
 * cells of the previous load. onMeasure sizes the cells from the width and emojiColumnWidth, and
 * onLayout places them row by row below the title. Taps on cells are logged and passed to the
 * EmojiListener, either as an emoji code or as a sticker set with its code.
 */
package ru.ok.view.emoji.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import ru.ok.view.emoji.legacy.EmojiDrawableManager;
import ru.ok.view.emoji.legacy.EmojiInputHandler;
import ru.ok.view.emoji.legacy.EmojiListener;
import ru.ok.view.emoji.legacy.R;
import ru.ok.view.emoji.legacy.StickerViewHolder;
import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.image.SmileSizes;
import ru.ok.view.emoji.legacy.recents.RecentSticker;
import ru.ok.view.emoji.legacy.recents.RecentsSnapshot;
import ru.ok.view.emoji.legacy.recents.RecentsStore;
import ru.ok.view.emoji.legacy.model.StickerSet;

public final class SmilesRecentsContainer extends ViewGroup
    implements View.OnClickListener, RecentsStore.Observer2 {

    /**
     * Filled by the injector in the constructor and used to log click events.
     */
    public EmojiLoader analytics;
    private EmojiListener clickListener;
    private EmojiInputHandler emojiViewController;
    private RecentsStore recentsSource;
    private View emptyViewRef;
    /**
     * Cells detached by the last reload, reused from the end of the list.
     */
    private List<View> recycledViews = new LinkedList<View>();

    /**
     * Created once and attached as the last child only when there is at least one item; whether it
     * has a parent tells measure and layout whether to show it.
     */
    private final TextView titleView;

    /**
     * columnCount and cellSize are set by onMeasure; itemCount is the number of cell children,
     * which sit at indices 0 to itemCount - 1, before the title.
     */
    private int columnCount;
    private int itemCount;
    private int emojiColumnWidth;
    private int cellSize;
    /**
     * Set by scheduleReload and consumed by the next onMeasure that has a column width.
     */
    private boolean needsReload;

    public SmilesRecentsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens first, so analytics is set before any click can arrive.
        EmojiComponent.Holder.component.inject(this);
        titleView = new TextView(context);
        titleView.setTextAppearance(context, R.style.Text_Appearance_Grid_Title);
        titleView.setText(R.string.recents_title);
        int titlePaddingDp = 6;
        int titlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, titlePaddingDp,
                context.getResources().getDisplayMetrics());
        // 6 dp on three sides and half that below, keeping the title close to the first row.
        titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding / 2);
    }

    private View obtainItemView(RecentSticker sticker) {
        View itemView;
        // Reused cells keep the click listener they got when they were created; only new ones need
        // it.
        if (!recycledViews.isEmpty()) {
            int lastIndex = recycledViews.size() - 1;
            itemView = recycledViews.get(lastIndex);
            recycledViews.remove(lastIndex);
        } else {
            itemView = SmileSizes.createSmileView(getContext());
            itemView.setOnClickListener(this);
        }
        // onClick reads this tag to choose between the emoji path and the sticker path.
        itemView.setTag(sticker.stickerId);
        return itemView;
    }

    private void scheduleReload() {
        needsReload = true;
        requestLayout();
    }

    private void loadRecents(int width) {
        // The cells of the last load go back for reuse and the title comes off before the reload.
        for (int i = 0; i < itemCount; i++) {
            // Only the cell children are collected; the title sits after them and is simply
            // removed.
            recycledViews.add(getChildAt(i));
        }
        // The InLayout variants add and remove views without requesting another layout, which
        // matters because this runs inside onMeasure.
        removeAllViewsInLayout();
        RecentsSnapshot snapshot = recentsSource.getRecents();
        itemCount = snapshot.stickers.size();
        // At most six rows are loaded; for example, width 720 with 90 px columns gives 8 columns
        // and at most 48 items.
        int columns = Math.max(1, width / emojiColumnWidth);
        final int maxItems = 6 * columns;
        itemCount = Math.min(itemCount, maxItems);
        for (int i = 0; i < itemCount; i++) {
            RecentSticker recent = snapshot.stickers.get(i);
            View smileView = obtainItemView(recent);
            ImageView image = (ImageView) smileView.findViewById(R.id.image);
            image.setImageDrawable(EmojiDrawableManager.getInstance(getContext())
                    .getDrawable(recent.stickerId, EmojiDrawableManager.DrawableType.PREVIEW));
            // Zero layout params, because onMeasure gives each cell exact specs of its own.
            addViewInLayout(smileView, getChildCount(), new ViewGroup.LayoutParams(0, 0));
        }
        // setEmptyView must have been called before the first reload, since its view is used here
        // without a null check.
        emptyViewRef.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
        if (itemCount > 0) {
            addViewInLayout(titleView, getChildCount(), new ViewGroup.LayoutParams(0, 0));
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            Object tag = v.getTag();
            // A Long tag takes the emoji path; any other tag is treated as a sticker cell that
            // carries a StickerViewHolder and a code under their own tag ids.
            if (tag instanceof Long) {
                long emojiCode = (Long) tag;
                analytics.logEvent("smile-emoji-clicked", "source", "recent");
                clickListener.onEmojiClick(emojiCode);
            } else {
                StickerViewHolder holder = (StickerViewHolder) v.getTag(R.id.tag_sticker_view_holder);
                // Sticker taps do nothing until the holder's image has stickers.
                if (holder.image.hasStickers()) {
                    analytics.logEvent("smile-sticker-clicked", "source", "recent");
                    String code = (String) v.getTag(R.id.tag_sticker_code);
                    // The controller's text map is expected to hold a StickerSet for this code.
                    StickerSet stickerSet = (StickerSet) emojiViewController.getEmojiByText().get(code);
                    clickListener.onSetSelected(stickerSet, code);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int extraOffsetTop = 0;
        // The title takes its measured width at the top and pushes every cell down by its height.
        if (titleView.getParent() != null) {
            extraOffsetTop += titleView.getMeasuredHeight();
            titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (i >= itemCount) {
                break;
            }
            View child = getChildAt(i);
            // Cells go in row-major order; for example, with 8 columns and 90 px cells, index 10
            // sits at left 180, in the second row below the title.
            int itemLeft = (i % columnCount) * cellSize;
            int itemTop = (i / columnCount) * cellSize + extraOffsetTop;
            child.layout(itemLeft, itemTop, itemLeft + child.getMeasuredWidth(), itemTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a column width, the default ViewGroup measuring is used and nothing is loaded.
        if (emojiColumnWidth > 0) {
            // The spec size is taken whatever the mode.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (needsReload) {
                needsReload = false;
                loadRecents(width);
            }
            columnCount = Math.max(1, width / emojiColumnWidth);
            // Rows round up; 10 items in 8 columns need 2 rows.
            int rows = (itemCount + columnCount - 1) / columnCount;
            // Cells are square and exactly width / columns wide; pixels left over from the
            // division stay empty at the right.
            cellSize = columnCount > 0 ? (width / columnCount) : 0;
            final int childMeasureSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                if (i >= itemCount) {
                    break;
                }
                View child = getChildAt(i);
                child.measure(childMeasureSpec, childMeasureSpec);
            }
            int height = rows * cellSize;
            if (titleView.getParent() != null) {
                titleView.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height += titleView.getMeasuredHeight();
            }
            // Height is the rows of cells plus the title's height when the title is attached.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setEmojiClickListener(EmojiListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Requests layout so the next measure recomputes the columns.
     */
    public void setEmojiColumnWidths(int width) {
        this.emojiColumnWidth = width;
        requestLayout();
    }

    public void setEmojiViewController(EmojiInputHandler emojiViewController) {
        this.emojiViewController = emojiViewController;
    }

    public void setEmptyView(View emptyViewRef) {
        this.emptyViewRef = emptyViewRef;
    }

    /**
     * The reload waits for the next measure, when the width is known.
     */
    public void setSmilesRecents(RecentsStore recentsSource) {
        this.recentsSource = recentsSource;
        this.recentsSource.addObserver(this);
        scheduleReload();
    }

}
