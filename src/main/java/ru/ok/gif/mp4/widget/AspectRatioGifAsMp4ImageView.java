/*
 * A GIF-as-MP4 view whose measured size follows a width-to-height ratio and an optional maximum
 * width, both held by an AspectRatioMeasurer built from the layout attributes.
 */
package ru.ok.gif.mp4.widget;

import android.content.Context;
import android.util.AttributeSet;

import ru.ok.widgets.AspectRatioMeasurer;

public class AspectRatioGifAsMp4ImageView extends GifAsMp4ImageView {

    private final AspectRatioMeasurer measurer;

    public AspectRatioGifAsMp4ImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        measurer = new AspectRatioMeasurer(this, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer turns the parent's specs into adjusted ones, and the base view then
        // measures with those.
        measurer.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measurer.getWidthMeasureSpec(), measurer.getHeightMeasureSpec());
    }

    public void setMaximumWidth(int maxWidth) {
        measurer.setMaxWidth(maxWidth);
    }

    public void setWidthHeightRatio(float widthHeightRatio) {
        measurer.setAspectRatio(widthHeightRatio);
    }
}
