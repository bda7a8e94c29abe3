/*
 * Extends the playback button with a ring drawn around the image. While playing or paused, the
 * ring shows how much of the track has played versus what remains. While buffering it spins a
 * partial arc, and otherwise it draws a full idle circle. Colors, stroke widths and insets come
 * from styled attributes read once in the constructor. onLayout fits the ring's bounds inside the
 * padding, and each state hook only invalidates so onDraw repaints. An optional Drawee holder is
 * attached and detached alongside the view's window and temporary-detach callbacks.
 */
package ru.ok.widgets.play;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.facebook.drawee.view.DraweeHolder;

import ru.ok.widgets.R;

public class PlayingProgressButton extends PlaybackButton {

    private final float arcOffset;
    private final float strokeWidth;
    private final float strokeWidthCoefficient;
    private final Paint playingPaint;
    private final Paint remainingPaint;
    private final Paint pausedPaint;
    private final RectF bounds = new RectF();
    private DraweeHolder animator;
    private final boolean drawProgress;
    private final int imageSize;

    public PlayingProgressButton(Context context) {
        this(context, null);
    }

    public PlayingProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, R.style.PlayingProgressButton_Small);
    }

    public PlayingProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attributes resolve from the XML first, then the default style attribute, then the style
        // resource, and the fallbacks below apply when none sets a value. The array is recycled
        // only after every read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayingProgressButton, defStyleAttr, defStyleRes);
        final int playingColor = a.getColor(R.styleable.PlayingProgressButton_playingColor, Color.GREEN);
        final int pausedColor = a.getColor(R.styleable.PlayingProgressButton_pausedColor, Color.GRAY);
        final int remainingColor = a.getColor(R.styleable.PlayingProgressButton_remainingColor, Color.BLUE);
        strokeWidth = a.getDimension(R.styleable.PlayingProgressButton_strokeWidth, 1.5f);
        arcOffset = a.getDimension(R.styleable.PlayingProgressButton_progressArcOffset, 0);
        strokeWidthCoefficient = a.getFloat(R.styleable.PlayingProgressButton_progressStrokeWidthCoefficient, 0.8f);
        drawProgress = a.getBoolean(R.styleable.PlayingProgressButton_drawProgress, true);
        imageSize = a.getDimensionPixelSize(R.styleable.PlayingProgressButton_imageSize, 100);
        a.recycle();

        // This must run after strokeWidth and the coefficient are assigned, because createPaint
        // reads the strokeWidth field. With the defaults, the remaining ring is 1.5 × 0.8 = 1.2
        // wide and the other two rings are 1.5.
        playingPaint = createPaint(context, playingColor, 1);
        remainingPaint = createPaint(context, remainingColor, strokeWidthCoefficient);
        pausedPaint = createPaint(context, pausedColor, 1);


    }

    private Paint createPaint(Context ctx, int color, float strokeWidthCoef){
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth * strokeWidthCoef);
        return paint;
    }


    @Override
    protected void onProgressChanged(float progress) {
        invalidate();
    }

    @Override
    protected void onBufferingChanged(boolean buffering) {
        invalidate();
    }

    @Override
    protected void onPlayingChanged(boolean playing) {
        invalidate();
    }

    @Override
    protected void onPausedChanged(boolean paused) {
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The holder is optional, so every lifecycle forward checks it for null first.
        if (animator != null) {
            animator.onAttach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.onDetach();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawProgress) {
            if (playing || paused) {
                // Both arcs start at the top (-90°). The remaining arc sweeps counterclockwise and
                // the played arc clockwise, so they meet at the progress point. At progress 0.25
                // the played arc covers 90° and the remaining arc 270°, and both end at three
                // o'clock.
                canvas.drawArc(bounds, -90, (1 - progress) * -360, false, remainingPaint);
                canvas.drawArc(bounds, -90, 360 * progress, false, playingPaint);
            } else if (buffering) {
                // rotating arc while buffering; keeps redrawing itself
                long r = (System.currentTimeMillis() / 8) % 360;
                // The start angle advances one degree every 8 ms, a full turn every 2880 ms, and
                // the 315° sweep leaves a 45° gap that makes the rotation visible.
                canvas.drawArc(bounds, r, 315, false, playingPaint);
                // Requesting another frame from inside onDraw keeps the spinner moving until
                // buffering ends or playing or paused takes priority.
                invalidate();
            } else {
                // When the button is neither playing, paused nor buffering, a complete circle is
                // drawn in the paused color.
                canvas.drawArc(bounds, 0, 360, false, pausedPaint);
            }
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (animator != null) {
            animator.onAttach();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (drawProgress){
            final int left2 = getPaddingLeft();
            final int right2 = getPaddingRight();
            final int w = right - left;
            final int h = bottom - top;
            final int top2 = getPaddingTop();
            final int bottom2 = getPaddingBottom();
            // Strokes are centered on the path, so insetting by half the stroke keeps the ring
            // from being clipped at the view's edges.
            final float offset = strokeWidth / 2;
            // Bounds are in view-local coordinates, inset by padding, half the stroke and
            // arcOffset, then clamped to the view. For example, width 100, padding 10, stroke 2
            // and arcOffset 0 give left 11 and right 89.
            bounds.set(Math.min(left2 + offset + arcOffset, w),
                    Math.min(top2 + offset + arcOffset, h),
                    Math.max(w - right2 - offset - arcOffset, 0),
                    Math.max(h - bottom2 - offset - arcOffset, 0));
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (animator != null) {
            animator.onDetach();
        }
    }

    public void setPaused(boolean paused) {
        // This uses the same change check as the base setters, so the refresh and hook run only
        // when the value flips.
        boolean hasChanged = paused != this.paused;
        this.paused = paused;
        if (hasChanged) {
            refreshDrawableState();
            onPausedChanged(paused);
        }
    }

}
