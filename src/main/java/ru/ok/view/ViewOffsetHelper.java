package ru.ok.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Keeps a view at a chosen offset from where layout last placed it. The offset is stored
 * separately, so it survives later layouts.
 */
public class ViewOffsetHelper {
    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int topAndBottomOffset;
    private int leftAndRightOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Apply the current offsets to the view.
     */
    private void applyOffsets() {
        // The value passed is the wanted offset minus how far the view already sits from its
        // layout position. Example: layoutTop 100, getTop() 110, offset 30 gives 30 - 10 = 20.
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - layoutLeft));
    }

    /**
     * Call after every layout pass, so the stored layout position is fresh before the offsets are
     * applied again.
     */
    public void onViewLayout() {
        // Now grab the intended layout
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();

        // And offset it as needed
        applyOffsets();
    }

    /**
     * Set the top and bottom offset for this {@link ViewOffsetHelper}'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public boolean setTopAndBottomOffset(int offset) {
        // An unchanged offset returns false and skips applyOffsets.
        if (topAndBottomOffset != offset) {
            topAndBottomOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Return the current top and bottom offset with respect to the view's original layout position.
     */
    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }
}
