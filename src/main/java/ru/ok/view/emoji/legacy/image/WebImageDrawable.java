/*
 * Draws a smile or sticker fetched by id, showing a placeholder until EmojiManager.loadSmile
 * delivers the real image and then drawing that image instead. The constructor starts loading at
 * once. onLoaded keeps the result and gives it the current callback, then on the main thread sizes
 * it and either fades it in or redraws. setDrawableCallback keeps the outer and inner callbacks in
 * step, since the image may arrive before or after a view is bound.
 */
package ru.ok.view.emoji.legacy.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import ru.ok.view.emoji.legacy.R;
import ru.ok.view.emoji.legacy.utils.MainThread;

public final class WebImageDrawable extends Drawable implements EmojiLoader.LoadCallback {
    public final int height;
    public final int width;

    private final String smileId;

    private long startTime;
    private Drawable loadedDrawable;
    private Drawable placeholder;

    /**
     * Drives the fade by setting the loaded image's alpha on each frame, from 0 to 255, and asking
     * the views to redraw.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            loadedDrawable.setAlpha((Integer) animation.getAnimatedValue());
            invalidateSelf();
        }
    };

    public WebImageDrawable(Context context, String smileId, int width, int height) {
        this.smileId = smileId;
        this.width = width;
        this.height = height;
        placeholder = createPlaceholder(context, width, height);
        // Bounds are fixed at the requested size, and the intrinsic size reports the same values.
        setBounds(0, 0, width, height);
        startLoading();
    }

    private static Drawable createPlaceholder(Context context, int width, int height) {
        final Drawable drawable = context.getResources().getDrawable(
                width < 128
                   ? R.drawable.ic_placeholder_paidsmile
                   : R.drawable.ic_placeholder_sticker
        );
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private void startLoading() {
        // The request time is recorded here so onLoaded can decide whether to fade in.
        startTime = System.currentTimeMillis();
        // The width is passed as the size; -10 and the consumer name are passed to the loader as
        // they are.
        EmojiManager.loadSmile(smileId, width, -10, this, "WebImageDrawable");
    }

    private void startFadeIn() {
        ValueAnimator fadeInAnimation = ValueAnimator.ofInt(0, 255)
                .setDuration(300L);
        fadeInAnimation.addUpdateListener(updateListener);
        fadeInAnimation.start();
    }

    public void loadIfNeeded() {
        // A null result from onLoaded leaves loadedDrawable null, so a later call retries the
        // load.
        if (loadedDrawable == null) {
            startLoading();
        }
    }

    public void setDrawableCallback(Drawable.Callback callback) {
        setCallback(callback);
        if (loadedDrawable != null) {
            loadedDrawable.setCallback(callback);
        }
    }

    @Override
    public void onLoaded(String code, int size, Drawable drawable) {
        this.loadedDrawable = drawable;
        // On a null result the placeholder stays and nothing is redrawn.
        if (this.loadedDrawable != null) {
            placeholder = null;
            // The image takes whatever callback the tracker has set, so its later invalidations
            // reach the views.
            this.loadedDrawable.setCallback(getCallback());
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main thread, where the animator and the redraw run. The bounds
                    // set here match the placeholder's.
                    loadedDrawable.setBounds(0, 0, width, height);
                    // Fade in only when loading took noticeably long
                    if (System.currentTimeMillis() - startTime > 150L) {
                        // For example, a load that took 400 ms fades in over 300 ms starting from
                        // alpha 0, while one that took 100 ms appears at once.
                        startFadeIn();
                    } else {
                        invalidateSelf();
                    }
                }
            });
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The loaded image takes priority, and a successful load has also released the
        // placeholder.
        if (loadedDrawable != null) {
            loadedDrawable.draw(canvas);
        } else if (placeholder != null) {
            placeholder.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        // UNKNOWN because the transparency depends on whichever inner drawable is showing.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
        // Both inner drawables are set, but a fade-in that starts later overrides the loaded
        // image's alpha on every frame.
        if (loadedDrawable != null) {
            loadedDrawable.setAlpha(alpha);
        }
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }
}
