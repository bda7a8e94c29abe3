/*
 * Computes width and height measure specs that hold a view at a width-to-height ratio, for a host
 * view to use in its own measuring. The host calls onMeasure with its incoming specs and then
 * reads the results through the two getters. Before the first call, both getters return zero-size
 * UNSPECIFIED specs. The ratio and the maximum sizes come from styled attributes; the ratio and
 * the maximum width can also be changed later, and each change requests a new layout.
 */
package ru.ok.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

public class AspectRatioMeasurer {
    final View view;

    protected int widthMeasureSpec;
    protected int heightMeasureSpec;

    /**
     * When false, the height must be EXACTLY and the width is derived from it.
     */
    public boolean ratioEnabled = true;
    private float aspectRatio;
    private int maxWidth;
    private int maxHeight;

    public AspectRatioMeasurer(View view) {
        this(view, null);
    }

    public AspectRatioMeasurer(View view, AttributeSet attrs) {
        this(view, attrs, 0, 0);
    }

    public AspectRatioMeasurer(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView,
                defStyleAttr, defStyleRes);
        aspectRatio = ta.getFloat(R.styleable.AspectRatioView_aspectRatio, 2f);
        // Negative ratios become positive, and anything below 0.01, zero included, becomes 0.01,
        // so the division in onMeasure never divides by zero.
        aspectRatio = Math.max(Math.abs(aspectRatio), 0.01f);
        // A missing maximum defaults to Integer.MAX_VALUE, which acts as no limit.
        maxHeight = ta.getDimensionPixelSize(R.styleable.AspectRatioView_maxHeight, Integer.MAX_VALUE);
        maxWidth = ta.getDimensionPixelSize(R.styleable.AspectRatioView_maxWidth, Integer.MAX_VALUE);
        ta.recycle();
        this.view = view;
        // These zero-size UNSPECIFIED specs are what the getters return before onMeasure runs.
        this.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    /**
     * Set the view's desired aspect ratio (width / height).
     *
     * @param aspectRatio the aspect ratio
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = Math.max(Math.abs(aspectRatio), 0.01f);
        view.requestLayout();
    }

    /**
     * sets the maximum allowed width for the view
     *
     * @param maxWidth a size in pixels to set the maximum width
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        view.requestLayout();
    }


    public void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);

        if (ratioEnabled) {
            // An exact height passes both incoming specs through unchanged, so the ratio is not
            // applied.
            if (heightMode == MeasureSpec.EXACTLY) {
                this.widthMeasureSpec = widthSpec;
                this.heightMeasureSpec = heightSpec;
            } else {
                final int contentWidth;
                if (widthMode == MeasureSpec.UNSPECIFIED) {
                    // With an unspecified width, the content width is maxWidth itself, which is
                    // Integer.MAX_VALUE when no maximum is set.
                    contentWidth = maxWidth;
                } else {
                    contentWidth = Math.min(maxWidth, View.MeasureSpec.getSize(widthSpec));
                }

                // EXACTLY is handled above, so the mode here is AT_MOST or UNSPECIFIED, and only
                // AT_MOST caps the height by the offered size.
                final int contentHeight = heightMode == MeasureSpec.AT_MOST ? Math.min(maxHeight, MeasureSpec.getSize(heightSpec)) : maxHeight;

                final int horizontalPadding = getPaddingHorizontal();
                final int verticalPadding = getPaddingVertical();
                final int width = Math.max(0, contentWidth - horizontalPadding);
                // The height is the vertical padding plus the padded width divided by the ratio,
                // capped by the available height. Example: width EXACTLY 420, horizontal padding
                // 20, vertical padding 10, ratio 2, height AT_MOST 300 gives width 400, then 10 +
                // 200 = 210, and min(210, 300) = 210.
                final int height = Math.min(verticalPadding + (int) (width / aspectRatio), contentHeight);

                // The width spec keeps the full content width, padding included, and the height
                // already contains the vertical padding.
                this.widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
                this.heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        } else {
            if (heightMode == MeasureSpec.EXACTLY) {
                int heightSize = View.MeasureSpec.getSize(heightSpec);

                // The width is the ratio times the exact height; for example, ratio 2 and height
                // 150 give width 300. Padding is not considered on this path.
                this.widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (aspectRatio * heightSize), MeasureSpec.EXACTLY);
                this.heightMeasureSpec = heightSpec;
            } else {
                // Without the ratio, only an exact height can be measured.
                throw new IllegalArgumentException("mode != MeasureSpec.EXACTLY");
            }
        }
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    int getPaddingVertical() {
        return view.getPaddingTop() + view.getPaddingBottom();
    }

    int getPaddingHorizontal() {
        return view.getPaddingLeft() + view.getPaddingRight();
    }
}
