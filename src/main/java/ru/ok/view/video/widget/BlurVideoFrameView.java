/*
 * Draws a blurred, darkened copy of the current video frame behind a TextureView, only when the
 * video's orientation differs from this view's. applyTextureViewParams runs on every texture
 * layout. It picks a quarter-size capture bitmap and a crop rectangle that matches this view's
 * aspect ratio. BlurHandler then captures a frame every 3000 ms, copies the cropped pixels into a
 * pooled bitmap, blurs it with StackBlur and passes it to setBlurDrawable. That method cross-fades
 * from the previous blur. setPaused stops and restarts this loop.
 */
package ru.ok.view.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class BlurVideoFrameView extends View {

    /**
     * These are shared by every instance. They only feed the average blur time written to the log.
     */
    static long totalBlurTime = 0;
    static long blurCount = 0;
    private final BitmapPool blurBuffer = new BitmapPool();
    /**
     * Called when a cross-fade is done with an outgoing drawable. Its bitmap goes back to
     * blurBuffer for reuse by the next capture.
     */
    private CrossFadeDrawable.TransitionCallback blurCallback = transitionDrawable -> {
        BitmapDrawable drawable = (BitmapDrawable) transitionDrawable;
        Bitmap oldBlur = drawable.getBitmap();
        blurBuffer.recycle(oldBlur);
    };
    private Bitmap blurBitmap;
    private CrossFadeDrawable blurDrawable = null;
    private Paint overlayPaint;
    private Paint bitmapPaint = new Paint();
    private final Rect viewRect = new Rect();
    private final Rect scaledRect = new Rect();
    private final Rect cropRect = new Rect();
    private final Rect snapshotRect = new Rect();
    private TextureView textureView;
    private final BlurHandler blurHandler = new BlurHandler(this);
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::applyTextureViewParams;
    private boolean paused;

    public BlurVideoFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = 0x33000000;
        this.overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.overlayPaint.setColor(color);
    }

    static void updateBlur(BlurVideoFrameView view, Bitmap bmp) {
        view.setBlurDrawable(bmp);
    }

    private void setBlurDrawable(Bitmap bitmap) {
        // do cross fade
        Drawable oldDrawable = (blurDrawable != null) ? blurDrawable.getTarget() : null;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        blurDrawable = new CrossFadeDrawable(drawable, oldDrawable, blurCallback, 200);
        blurDrawable.setBounds(0, 0, getWidth(), getHeight());
        // With the callback set here, and verifyDrawable accepting blurDrawable, the cross-fade's
        // invalidations redraw this view.
        blurDrawable.setCallback(this);
        invalidate();
    }

    void applyTextureViewParams() {
        if (textureView == null) return;

        int w = getWidth();
        int h = getHeight();
        // No work is done until both this view and the texture have been laid out with non-zero
        // sizes.
        if (w == 0 || h == 0) return;
        w = textureView.getWidth() / 4;
        h = textureView.getHeight() / 4;
        if (w == 0 || h == 0) return;

        // check rotation
        boolean rotated = (int) textureView.getRotation() % 180 == 90;
        boolean portrait = rotated ? w > h : w < h;
        boolean layoutPortrait = getWidth() < getHeight();
        // When the orientations already match, the video fills the view. Clearing the bitmap and
        // drawable stops the handler on its next message and removes the blur.
        if (portrait == layoutPortrait) {
            blurBitmap = null;
            blurDrawable = null;
            blurBuffer.setSize(0, 0);
            return;
        }

        // The crop geometry is rebuilt only when the capture size changes, so ordinary layout
        // passes do nothing.
        if (this.blurBitmap == null || this.blurBitmap.getWidth() != w || this.blurBitmap.getHeight() != h) {
            Log.d("Video", "BlurVideoFrameView.applyTextureViewParams: " + w + " x " + h);
            this.blurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            // A new capture size restarts the loop, with its first capture 3000 ms later.
            blurHandler.removeMessages(0);
            blurHandler.sendEmptyMessageDelayed(0, 3000);

            float aspect = getWidth() / (float) getHeight();
            int scaledW, scaledH;
            // Example: a 1080×1920 view (aspect 0.5625) with a 1920×1080 texture gives a 480×270
            // capture. 480/270 > 0.5625, so scaledW = (int)(270 × 0.5625) = 151 and scaledH = 270.
            if (w / (float) h > aspect) {
                scaledW = (int) (h * aspect);
                scaledH = h;
            } else {
                scaledW = w;
                scaledH = (int) (w / aspect);
            }

            blurBuffer.setSize(scaledW, scaledH);

            scaledRect.set(0, 0, scaledW, scaledH);
            viewRect.set(0, 0, getWidth(), getHeight());

            // The crop is centered. In the example above, x = (480 − 151) / 2 = 164 and y = 0, so
            // cropRect is (164, 0, 315, 270).
            int x = (w - scaledW) / 2;
            int y = (h - scaledH) / 2;
            cropRect.set(x, y, x + scaledW, y + scaledH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurDrawable != null) {
            blurDrawable.draw(canvas);
        }
        // The translucent tint is drawn every time, even before the first blur exists.
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Pausing removes both the pending capture (0) and the pending blur step (1), so no stale
        // frame is blurred after pausing.
        if (paused) {
            blurHandler.removeMessages(0);
            blurHandler.removeMessages(1);
        } else {
            if (textureView != null) {
                blurHandler.removeMessages(0);
                blurHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    public void setTextureView(TextureView textureView) {
        if (textureView != null) {
            // A previous texture view is detached first, so a layout listener stays on only one
            // texture view at a time.
            if (this.textureView != null) setTextureView(null);
            this.textureView = textureView;
            textureView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            applyTextureViewParams();
            bitmapPaint.setFilterBitmap(true);
        } else if (this.textureView != null) {
            ViewTreeObserver viewTreeObserver = this.textureView.getViewTreeObserver();
            // removeOnGlobalLayoutListener exists from API 16; older versions only have the
            // removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT >= 16) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            } else {
                viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
            }
            this.textureView = null;
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return blurDrawable == who || super.verifyDrawable(who);
    }

    static class BlurHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep a detached view alive.
         */
        private final WeakReference<BlurVideoFrameView> viewRef;

        public BlurHandler(BlurVideoFrameView parent) {
            super();
            this.viewRef = new WeakReference<>(parent);
        }

        @Override
        public void handleMessage(Message msg) {
            BlurVideoFrameView view = viewRef.get();
            // Each of these conditions ends the loop, because no new message 0 is sent.
            // setPaused(false) or a new capture size restarts it.
            if (view == null || view.paused || view.blurBitmap == null || view.textureView == null)
                return;
            long start = System.currentTimeMillis();
            // The frame is captured right away. The crop is copied into snapshotRect so the blur
            // step reads the crop that matches this capture.
            view.textureView.getBitmap(view.blurBitmap);
            view.snapshotRect.set(view.cropRect);
            Bitmap blurSource = view.blurBitmap;
            Bitmap scaledBmp = view.blurBuffer.obtain();
            // The blur runs as a separate message on this same handler. This lets setPaused remove
            // it before it runs. The next capture is scheduled only after the blur finishes.
            Message blurMessage = Message.obtain(this, (Runnable) () -> {
                int[] pixels = FastBlur.readPixels(blurSource, view.snapshotRect);
                // The pooled bitmap is sized by setSize to the crop's width and height, so the
                // pixel array fills it exactly.
                scaledBmp.setPixels(pixels, 0, view.snapshotRect.width(), 0, 0, view.snapshotRect.width(), view.snapshotRect.height());
                StackBlur.blur(view.getContext(), scaledBmp, 25);
                sendEmptyMessageDelayed(0, 3000);
                totalBlurTime += (System.currentTimeMillis() - start);
                blurCount++;
                Log.d("Video", "BlurVideoFrameView.handleMessage: Average: " + (totalBlurTime / blurCount));
                // The result is posted so the drawable swap happens in its own message, after this
                // blur step returns.
                post(() -> updateBlur(view, scaledBmp));

            });
            // what = 1 lets setPaused() cancel a pending blur
            blurMessage.what = 1;
            sendMessageDelayed(blurMessage, 0);

        }
    }
}
