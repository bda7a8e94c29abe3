/*
 * Drawable that passes drawing, sizing, state, level, tint and hotspot calls straight to one
 * wrapped Drawable, so subclasses override only the calls they change. It also registers itself as
 * the wrapped drawable's callback and re-issues that drawable's invalidate and schedule requests
 * as its own, so they reach whatever host holds the wrapper. Tint, hotspot, auto-mirror and
 * jump-to-state go through DrawableCompat, which applies them as far as the running API level
 * allows.
 */
package ru.ok.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Set only through setWrappedDrawable. The delegating methods dereference it with no null
     * check, so it must be non-null whenever they run.
     */
    private Drawable wrappedDrawable;

    public DrawableWrapper(Drawable drawable) {
        setWrappedDrawable(drawable);
    }

    public Drawable getWrappedDrawable() {
        return this.wrappedDrawable;
    }

    /**
     * Detaches the old drawable's callback before the swap, so the old drawable stops routing
     * invalidations through this wrapper. A null drawable leaves no child attached.
     */
    public void setWrappedDrawable(Drawable drawable) {
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(null);
        }
        this.wrappedDrawable = drawable;
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return this.wrappedDrawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.wrappedDrawable.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return this.wrappedDrawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    /**
     * The host watches only the wrapper, so the child's invalidation is re-issued as the wrapper's
     * own; who is ignored.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    @Override
    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(this.wrappedDrawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The child gets exactly the rect passed in, so a subclass can pass an adjusted rect to
        // place the child differently.
        this.wrappedDrawable.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning the child's result tells Drawable.setLevel whether to invalidate.
        return this.wrappedDrawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // The child's scheduling is re-issued through this wrapper's callback, in the same way as
        // invalidation.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.wrappedDrawable.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return this.wrappedDrawable.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrappedDrawable, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.wrappedDrawable, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // super records the wrapper's own visibility. The child call sits left of || so it always
        // runs, and the result is true if either one changed.
        boolean changed = super.setVisible(visible, restart);
        return this.wrappedDrawable.setVisible(visible, restart) || changed;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        // Pairs with scheduleDrawable, so a runnable scheduled through the wrapper is removed the
        // same way.
        unscheduleSelf(what);
    }
}
