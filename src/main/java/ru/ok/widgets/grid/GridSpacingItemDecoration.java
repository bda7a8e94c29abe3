/*
 * Gives each grid cell offsets so that every column keeps the same width and neighbouring cells
 * are separated by the same spacing. The span index and span size come from the item's
 * GridLayoutManager layout params. fitsInRow decides whether the item sits in the first row, which
 * alone gets the top gap in edge mode and alone skips it otherwise.
 */
package ru.ok.widgets.grid;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // The parent must use GridLayoutManager; any other layout manager throws
        // ClassCastException here.
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanLookup = lm.getSpanSizeLookup();
        int spans = lm.getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int left = lp.getSpanIndex();
        int right = left + lp.getSpanSize() - 1;
        boolean first = fitsInRow(pos, left, spanLookup);
        if (includeEdge) {
            // Example with spacing 12 and 3 spans: spans 0, 1 and 2 get left/right 12/4, 8/8 and
            // 4/12, so each cell gives up 16 and the outer edges get the full 12.
            outRect.left = spacing - (spacing * left) / spans;
            outRect.right = spacing * (right + 1) / spans;
            if (first) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example without edges: 0/8, 4/4 and 8/0, so each cell gives up 8 and every
            // inner gap is 12.
            outRect.left = spacing * left / spans;
            outRect.right = spacing - (spacing * (right + 1)) / spans;
            if (!first) {
                outRect.top = spacing;
            }
        }
    }

    // True when the spans of all preceding items fit before startSpan, i.e. the item lies in the first row.
    private boolean fitsInRow(int pos, int startSpan, GridLayoutManager.SpanSizeLookup spanLookup) {
        boolean fits = true;
        int remained = startSpan;
        // A position of -1 (RecyclerView.NO_POSITION) skips the loop and counts as the first row.
        while (pos > 0) {
            pos--;
            remained -= spanLookup.getSpanSize(pos);
            if (remained < 0) {
                fits = false;
                break;
            }
        }
        return fits;
    }

}
