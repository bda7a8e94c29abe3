/*
 * Circular progress drawable: a full-circle track with a progress arc over it, both rotating with
 * elapsed real time. Progress comes from the drawable's level. draw keeps invalidating itself
 * until progress is exactly 1.0, which gives a continuous redraw loop for as long as the host
 * keeps drawing.
 */
package ru.ok.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class SpinnerDrawable extends Drawable {
    private final RectF bounds = new RectF();
    private float progress;
    private Paint progressPaint;
    private final int size;
    private Paint trackPaint;

    public SpinnerDrawable(int radius, int thickness, int color, int trackColor) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.progressPaint = new Paint(1);
        // Used as both intrinsic width and height. For example, radius 20 and thickness 4 give 48.
        this.size = (thickness + radius) * 2;
        // setStrokeStyle must run before setTrackColor, because the track paint is copied from
        // progressPaint and so takes its stroke width and style.
        setStrokeStyle(thickness, color);
        setTrackColor(trackColor);
    }

    private void setTrackColor(int color) {
        this.trackPaint = new Paint(this.progressPaint);
        this.trackPaint.setColor(color);
    }

    private void setStrokeStyle(int width, int color) {
        this.progressPaint.setStrokeWidth((float) width);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setColor(color);
    }

    private void drawSpinner(Canvas canvas) {
        canvas.save();
        // One degree of rotation every 16 ms.
        canvas.rotate((float) ((int) ((SystemClock.elapsedRealtime() / 16L) % 360L)), this.bounds.centerX(), this.bounds.centerY());
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.trackPaint);
        // The arc starts at 0 degrees and sweeps progress × 360. It is drawn after the track so it
        // sits on top.
        canvas.drawArc(this.bounds, 0.0f, this.progress * 360.0f, false, this.progressPaint);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect drawBounds = getBounds();
        // Empty bounds skip both the drawing and the re-invalidation, so the loop pauses until
        // bounds are set.
        if (!drawBounds.isEmpty()) {
            this.bounds.set(drawBounds);
            drawSpinner(canvas);
            // Keep animating the rotation until progress is complete.
            if (this.progress != 1.0f) {
                invalidateSelf();
            }
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Levels run from 0 to 10000, so level 2500 gives progress 0.25 and a 90-degree arc.
        // Returning true makes setLevel invalidate.
        float progress = ((float) level) / 10000.0f;
        if (progress != this.progress) {
            this.progress = progress;
            return true;
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        this.progressPaint.setAlpha(alpha);
        this.trackPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.progressPaint.setColorFilter(colorFilter);
        this.trackPaint.setColorFilter(colorFilter);
    }
}
