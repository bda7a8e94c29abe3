/*
 * Draws the round GIF badge: a filled circle of a resource-defined radius with a centered bold
 * label, and a stroked rim around it when enabled. Text, sizes and colors are read from
 * GifMarkerResources in the constructor, and the label is measured once there. The badge always
 * uses the fixed radius around the center of its bounds, so the bounds only place it.
 */
package ru.ok.gif.mp4.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import ru.ok.gif.mp4.GifMarkerResources;

public final class GifMarkerDrawable extends Drawable {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    private final String text;
    private final int radius;
    private final int diameter;
    private final int rimWidth;

    private boolean drawRim = true;
    private float textWidth;

    public GifMarkerDrawable(Context ctx) {
        Resources r = ctx.getResources();

        text = r.getString(GifMarkerResources.StringRes.gif_marker_text);
        radius = r.getDimensionPixelSize(GifMarkerResources.DimenRes.gif_marker_radius);
        // Intrinsic width and height both equal this diameter, which excludes the rim, so an
        // enabled rim draws beyond those bounds.
        diameter = radius * 2;
        rimWidth = r.getDimensionPixelSize(GifMarkerResources.DimenRes.gif_marker_rim_width);

        // setTextStyle measures text, so text must be assigned first; rimWidth must also be set
        // before setRimColor uses it as the stroke width.
        setTextStyle(
                r.getDimensionPixelSize(GifMarkerResources.DimenRes.gif_marker_text_size),
                ContextCompat.getColor(ctx, GifMarkerResources.ColorRes.gif_marker_text_color));
        setRimColor(ContextCompat.getColor(ctx, GifMarkerResources.ColorRes.gif_white_opaque));
        setBackgroundColor(ContextCompat.getColor(ctx, GifMarkerResources.ColorRes.gif_marker_bg_color));
    }

    private void setRimColor(int color) {
        rimPaint.setColor(color);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
    }

    private void setTextStyle(int size, int color) {
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(size);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // textBounds supplies the label's height for vertical centering, and measureText supplies
        // its advance width for horizontal centering.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textWidth = textPaint.measureText(text);
    }

    private void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public int getDiameter() {
        return diameter;
    }

    public void setRimEnabled(boolean drawRim) {
        this.drawRim = drawRim;
    }

    public int getRimWidth() {
        return rimWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing.
        if (!bounds.isEmpty()) {
            float rimHalfWidth = rimPaint.getStrokeWidth() / 2f;
            int centerX = bounds.centerX();
            int centerY = bounds.centerY();

            if (drawRim) {
                // A stroke is centered on its path, so a radius of radius plus half the stroke
                // puts the stroke's inner edge on the filled circle. With radius 20 and rim 4, the
                // stroke covers 20 to 24.
                canvas.drawCircle(centerX, centerY, radius + rimHalfWidth, rimPaint);
            }
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
            // x starts half the text width left of center. The baseline sits half the text height
            // below center using integer division, so a 13-pixel-high label lands 6 pixels down.
            canvas.drawText(text, centerX - textWidth / 2f, centerY + textBounds.height() / 2, textPaint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter;
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha here, and the color filter below, apply to the background and text paints;
        // rimPaint keeps its own.
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }
}
