/*
 * Draws a bitmap as a round shape. mapBoundsToRect rebuilds circlePath for the given bounds, inset
 * by margin plus borderWidth. drawContent fills that path with the paint's shader and can add a
 * border paint and a fill paint. buildCirclePath is static and is also used by both postprocessors
 * to shape their output.
 */
package ru.ok.widgets.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws a bitmap clipped to a round outline.
 */
public class CircleDrawable extends CroppedBitmapDrawable {
    private final int margin;
    private final Path circlePath = new Path();
    private Paint fillPaint;
    private Paint borderPaint;
    private float borderWidth;
    private boolean shaderOnTop;
    private boolean borderEnabled;

    public CircleDrawable(final Bitmap bitmap, final int margin, final int replaceColor) {
        super(bitmap);
        this.margin = margin;
        // fillPaint takes replaceColor and is drawn over the shape only when borderEnabled is set.
        fillPaint = new Paint();
        fillPaint.setColor(replaceColor);
        fillPaint.setAntiAlias(true);
    }

    // Builds a smooth closed round outline from four cubic segments, inset by margin
    public static void buildCirclePath(Path path, float drawableWidth, float drawableHeight, float margin) {
        // rewind clears the path, so repeated calls replace the outline instead of adding segments
        // to it.
        path.rewind();

        float scaledWidth = drawableWidth - 2.0f * margin;
        float scaledHeight = drawableHeight - 2.0f * margin;

        // Starts at the top center and runs clockwise through the right, bottom and left
        // midpoints. Each segment's control points are placed from the inset size by fixed
        // fractions.
        path.moveTo(drawableWidth / 2.0f, margin);

        path.cubicTo(
                drawableWidth - margin - scaledWidth * 0.24545401f, scaledHeight * 0.014181f + margin,
                drawableWidth - margin, margin,
                drawableWidth - margin, drawableHeight / 2.0f
        );

        path.cubicTo(
                drawableWidth - margin, drawableHeight - margin,
                drawableWidth - margin - 0.24545401f * scaledWidth, drawableHeight - margin - 0.014181f * scaledHeight,
                drawableWidth / 2.0f, drawableHeight - margin
        );

        path.cubicTo(
                0.24545401f * scaledWidth + margin, drawableHeight - margin - scaledHeight * 0.014181f,
                margin, drawableHeight - margin,
                margin, drawableHeight / 2.0f
        );

        path.cubicTo(
                margin, margin,
                scaledWidth * 0.24545401f + margin, scaledHeight * 0.014181f + margin,
                drawableWidth / 2.0f, margin
        );

        path.close();
    }

    @Override
    protected void drawContent(final Canvas canvas, final Paint paint) {
        // shaderOnTop decides whether the image is drawn before or after borderPaint. When the
        // paint has no shader, no image is drawn.
        if (!shaderOnTop && paint.getShader() != null) {
            canvas.drawPath(circlePath, paint);
        }
        if (borderPaint != null) {
            canvas.drawPath(circlePath, borderPaint);
        }
        if (shaderOnTop && paint.getShader() != null) {
            canvas.drawPath(circlePath, paint);
        }
        if (borderEnabled) {
            canvas.drawPath(circlePath, fillPaint);
        }
    }

    @Override
    protected void mapBoundsToRect(final Rect bounds, final RectF rect) {
        // The cast truncates the inset: margin 0 and borderWidth 2.5 give 2 px.
        final int margins = (int) (margin + borderWidth);
        int drawableWidth = bounds.width();
        int drawableHeight = bounds.height();

        buildCirclePath(circlePath, drawableWidth, drawableHeight, margins);
        rect.set(margins, margins,
                drawableWidth - margins,
                drawableHeight - margins);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells Android the drawable has no intrinsic size, so it takes whatever bounds it is
        // given.
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }
}
