package ru.ok.widgets;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Indeterminate Material spinner drawn on a filled circle, as used by MaterialProgressImageView.
 */
public class ProgressDrawable extends CircularProgressDrawable {

    private final View parent;

    public ProgressDrawable(Context context, View parent) {
        super(context);
        this.parent = parent;
        setStyle(DEFAULT);
    }

    public void setColors(int... colors) {
        // An empty scheme would leave the ring without a colour.
        if (colors != null && colors.length > 0) {
            setColorSchemeColors(colors);
        }
    }

    /**
     * 0 is the large spinner, 1 the default one and 2 a small one.
     */
    public void setSize(int size) {
        if (size == 0) {
            setStyle(LARGE);
        } else if (size == 1) {
            setStyle(DEFAULT);
        } else if (size == 2) {
            DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
            setCenterRadius(5f * metrics.density);
            setStrokeWidth(1.5f * metrics.density);
        }
        invalidateSelf();
    }
}
