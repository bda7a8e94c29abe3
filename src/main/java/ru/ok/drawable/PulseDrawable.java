/*
 * Scales its wrapped drawable about the bounds centre for a one-off pulse. start runs an Animation
 * on the given View, used only as a timer: on each frame its applyTransformation sets this
 * drawable's scale and invalidates, leaving the Transformation untouched. The listener callbacks
 * keep the running flag up to date.
 */
package ru.ok.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class PulseDrawable extends DrawableWrapper implements Animatable, Animation.AnimationListener {
    private static final Interpolator interpolator = new LinearInterpolator();
    private final Animation animation;
    private boolean running;
    private float scale = 1.0f;
    private final View view;

    public PulseDrawable(Drawable wrappedDrawable, View view) {
        super(wrappedDrawable);
        this.view = view;
        // Grows to 1.5x and back once (repeat mode 2 = reverse).
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                PulseDrawable.this.setScale(1.0f + (0.5f * interpolatedTime));
            }
        };
        animation.setRepeatCount(1);
        animation.setRepeatMode(2);
        animation.setInterpolator(interpolator);
        // Each leg lasts 250 ms, so a full pulse takes 500 ms. Halfway through the first leg the
        // scale is 1.25.
        animation.setDuration(250L);
        animation.setAnimationListener(this);
        this.animation = animation;
    }

    private void setScale(float value) {
        this.scale = value;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and then restoring to the saved count keeps the scale from leaking into later
        // drawing on the same canvas.
        int state = canvas.save();
        canvas.scale(this.scale, this.scale, getBounds().exactCenterX(), getBounds().exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(state);
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.running = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.running = true;
    }

    @Override
    public void start() {
        // reset rewinds the animation, so a repeated start replays the pulse from scale 1.0.
        this.animation.reset();
        this.view.startAnimation(this.animation);
    }

    @Override
    public void stop() {
        this.view.clearAnimation();
        // Puts the scale back to 1.0 at once, because a cleared animation no longer drives
        // applyTransformation.
        setScale(1.0f);
    }
}
