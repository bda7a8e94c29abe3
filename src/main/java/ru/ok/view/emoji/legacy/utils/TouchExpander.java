/*
 * Installs an ExpandedTouchDelegate on the view's direct parent, which widens the view's touch
 * area by the given margins plus the touch slop.
 */
package ru.ok.view.emoji.legacy.utils;

import android.view.View;

public class TouchExpander {

    public static void expandTouchArea(View view, int leftSlop, int topSlop, int rightSlop, int bottomSlop) {
        // The view must be attached to a View parent, and this replaces any touch delegate the
        // parent already had.
        View parent = (View) view.getParent();
        parent.setTouchDelegate(new ExpandedTouchDelegate(view, leftSlop, topSlop, rightSlop, bottomSlop));
    }
}
