/*
 * Adds shift pixels above every line it covers by lowering top and ascent; for example, shift 6
 * turns an ascent of -20 into -26.
 */
package ru.ok.widgets.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class LineShiftSpan implements LineHeightSpan {

    private final int shift;

    public LineShiftSpan(int shift) {
        this.shift = shift;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        fm.top -= shift;
        fm.ascent -= shift;
    }

}
