package ru.ok.widgets.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * ViewPager that can stop a drag from going further than a few pixels into an item that is not
 * loaded yet. The blocked items are the ones just outside the loaded range; while a block is on,
 * the pager does not scroll past getScrollBlockingOffset() pixels into the blocked item.
 */
public class ScrollBlockingViewPager extends ViewPager {

    private static final int SCROLL_BLOCKING_OFFSET_DP = 48;

    private final int scrollBlockingOffset;
    private int leftBlockedItem = -1;
    private int rightBlockedItem = -1;
    private boolean blockScrollToLeft;
    private boolean blockScrollToRight;

    public ScrollBlockingViewPager(Context context) {
        this(context, null);
    }

    public ScrollBlockingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollBlockingOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                SCROLL_BLOCKING_OFFSET_DP, context.getResources().getDisplayMetrics());
    }

    /**
     * How far, in pixels, a drag may reach into a blocked item.
     */
    public int getScrollBlockingOffset() {
        return scrollBlockingOffset;
    }

    /**
     * The item before the first loaded one; -1 (or less) for none.
     */
    public void setLeftBlockedItem(int item) {
        leftBlockedItem = item;
    }

    /**
     * The item after the last loaded one.
     */
    public void setRightBlockedItem(int item) {
        rightBlockedItem = item;
    }

    /**
     * Blocks scrolling the content to the left, toward the right blocked item.
     */
    public void setBlockScrollToLeft(boolean block) {
        blockScrollToLeft = block;
    }

    /**
     * Blocks scrolling the content to the right, toward the left blocked item.
     */
    public void setBlockScrollToRight(boolean block) {
        blockScrollToRight = block;
    }

    @Override
    public void scrollTo(int x, int y) {
        int pageWidth = getWidth() + getPageMargin();
        if (pageWidth > 0) {
            if (blockScrollToLeft && rightBlockedItem > 0) {
                int maxX = (rightBlockedItem - 1) * pageWidth + scrollBlockingOffset;
                x = Math.min(x, maxX);
            }
            if (blockScrollToRight && leftBlockedItem >= 0) {
                int minX = (leftBlockedItem + 1) * pageWidth - scrollBlockingOffset;
                x = Math.max(x, minX);
            }
        }
        super.scrollTo(x, y);
    }
}
