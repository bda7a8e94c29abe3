/*
 * Draws an ImageSpan through the platform drawing code, but for alignment 2 it passes a line
 * bottom computed from the line top and the drawable's bounds, so the drawable's placement depends
 * only on the line top.
 */
package ru.ok.view.emoji.legacy.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class BottomAlignedImageSpan extends ImageSpan {

    /**
     * Defaults to alignment 2, the only case draw() adjusts.
     */
    public BottomAlignedImageSpan(Drawable d) {
        this(d, 2);
    }

    public BottomAlignedImageSpan(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // With alignment 2 the line bottom passed on is the line top plus the drawable height
        int drawBottom = mVerticalAlignment == 2 && b != null ? top + getDrawable().getBounds().height() : bottom;

        // Example: with top 10 and a drawable 40 high, the bottom passed on is 50, whatever the
        // line's real bottom is.
        super.draw(canvas, text, start, end, x, top, y, drawBottom, paint);
    }
}
