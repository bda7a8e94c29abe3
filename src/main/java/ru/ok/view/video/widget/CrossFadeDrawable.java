/*
 * Fades from a placeholder drawable to a target over a duration measured from construction. Each
 * draw computes progress from uptime, paints the placeholder and then the target at rising alpha,
 * and calls invalidateSelf to request the next frame. Once progress reaches 1, it hands the
 * placeholder to the callback, drops it, and from then on draws only the target. Bounds set on
 * this drawable are copied to both children.
 */
package ru.ok.view.video.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class CrossFadeDrawable extends Drawable {

    private final Drawable target;
    private final long startTime;
    private final float duration;
    private boolean inTransition;
    private Drawable placeholder;
    private final TransitionCallback callback;

    public CrossFadeDrawable(Drawable target, Drawable placeholder,
                             TransitionCallback callback, int duration) {
        this.target = target;
        this.placeholder = placeholder;
        this.callback = callback;
        inTransition = true;
        // The fade clock starts at construction, not at the first draw, so time spent before the
        // first draw counts toward the fade.
        startTime = SystemClock.uptimeMillis();
        this.duration = duration;
    }

    private void drawPlaceholder(Canvas canvas) {
        if (placeholder != null)
            placeholder.draw(canvas);
    }

    private void drawTarget(Canvas canvas) {
        target.draw(canvas);
    }

    public Drawable getTarget() {
        return target;
    }

    /**
     * Alpha and color filter requests are ignored because draw sets the target's alpha itself.
     */
    @Override
    public void setAlpha(int alpha) {
        // Do nothing.
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Do nothing.
    }

    @Override
    public void draw(Canvas canvas) {
        if (!inTransition) {
            drawTarget(canvas);
        } else {
            // duration is a float, so the division is not truncated; for example, 150 ms into a
            // 300 ms fade gives 0.5, which is drawn as target alpha (int) 127.5 = 127.
            final float progress = (SystemClock.uptimeMillis() - startTime) / duration;
            if (progress >= 1) {
                inTransition = false;
                // callback must be non-null whenever a placeholder was given; it runs once,
                // because the placeholder is nulled right after.
                if (placeholder != null) {
                    callback.onFadeComplete(placeholder);
                    placeholder = null;
                }
                drawTarget(canvas);
            } else {
                drawPlaceholder(canvas);
                target.setAlpha((int) (progress * 255f));
                drawTarget(canvas);
                // The alpha is put back to 255 so the target draws opaque once the fade has ended.
                target.setAlpha(255);
                // Redrawing is requested on every fade frame until progress reaches 1.
                invalidateSelf();
            }
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (placeholder != null)
            placeholder.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
        target.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public interface TransitionCallback {
        void onFadeComplete(Drawable placeholder);
    }
}
