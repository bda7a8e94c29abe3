/*
 * Image view that shows a ProgressDrawable as its image and controls that drawable's animation. It
 * starts the animation on attach when visible and whenever it is made VISIBLE, and stops it on
 * detach or when made GONE. The spinning flag turns repeated start or stop requests into a single
 * call on the drawable. The colors come from four styled attributes and can be replaced with color
 * values or color resource ids.
 */
package ru.ok.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A view which displays an indeterminate progress indicator in the Material Design style.
 */
public class MaterialProgressImageView extends ImageView {

    /**
     * Public and also returned by getProgress, so callers can adjust the drawable directly.
     */
    public ProgressDrawable progress;
    /**
     * True between a progress.start() call and the matching progress.stop().
     */
    private boolean spinning = false;

    public MaterialProgressImageView(Context context) {
        this(context, null);
    }

    public MaterialProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialProgressImageView, R.style.OkMaterialProgressImageView);
    }

    public MaterialProgressImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setWillNotCacheDrawing(true);
        progress = new ProgressDrawable(getContext(), this);
        // attrs
        final TypedArray w = context.obtainStyledAttributes(attrs,
                R.styleable.MaterialProgressImageView, defStyleAttr, defStyleRes);
        // Unset color attributes fall back to fully transparent.
        int color1 = w.getColor(R.styleable.MaterialProgressImageView_progress_color_1, 0x00000000);
        int color2 = w.getColor(R.styleable.MaterialProgressImageView_progress_color_2, 0x00000000);
        int color3 = w.getColor(R.styleable.MaterialProgressImageView_progress_color_3, 0x00000000);
        int color4 = w.getColor(R.styleable.MaterialProgressImageView_progress_color_4, 0x00000000);
        w.recycle();
        // Set the colors to use
        setColorSchemeColors(color1, color2, color3, color4);
        // As an ARGB int, -1 is opaque white.
        progress.setBackgroundColor(-1);
        progress.setAlpha(255);
        setImageDrawable(progress);
    }

    private void stopOnDetach() {
        stopSpinner();
    }

    public void startSpinner() {
        if (!spinning) {
            spinning = true;
            progress.start();
        }
    }

    public void stopSpinner() {
        if (spinning) {
            progress.stop();
            spinning = false;
        }
    }

    public ProgressDrawable getProgress() {
        return progress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached while hidden does not spin until setVisibility(VISIBLE) is called.
        if (getVisibility() == VISIBLE) {
            startSpinner();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopOnDetach();
    }

    /**
     * Set the colors which are used for the progress spinner.
     *
     * @param colors ARGB color values.
     */
    public void setColorSchemeColors(int... colors) {
        progress.setColors(colors);
    }

    /**
     * Set the colors which are used for the progress spinner.
     *
     * @param colorResIds Color resource IDs.
     */
    public void setColorSchemeResources(int... colorResIds) {
        final Resources res = getResources();
        int[] colorRes = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            // Each id is resolved to an ARGB value in order, so the scheme gets one color per id.
            colorRes[i] = res.getColor(colorResIds[i]);
        }
        setColorSchemeColors(colorRes);
    }

    public void setSize(int size) {
        // Only sizes 0, 1 and 2 reach the drawable; any other value leaves the current size
        // unchanged.
        if (2 == size) {
            progress.setSize(2);
        } else if (1 == size) {
            progress.setSize(1);
        } else if (size == 0) {
            progress.setSize(0);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE matches neither branch, so the spinner keeps its current state; only GONE
        // stops it.
        if (visibility == VISIBLE) {
            startSpinner();
        } else if (visibility == GONE) {
            stopSpinner();
        }
    }
}
