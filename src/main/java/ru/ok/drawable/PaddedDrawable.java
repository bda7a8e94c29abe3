/*
 * Wraps a drawable with left, top, right and bottom insets: the child is drawn in the bounds
 * shrunk by the insets, while the intrinsic size and padding grow by them. The insets live in an
 * InsetState that getConstantState hands out. setInsets therefore changes both this drawable and
 * any copy later made from that state.
 */
package ru.ok.drawable;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PaddedDrawable extends DrawableWrapper {
    private final InsetState state;
    private final Rect tempRect = new Rect();

    /**
     * newDrawable copies the child through the child's own constant state when it has one.
     * Otherwise the new PaddedDrawable wraps the same child instance.
     */
    static final class InsetState extends WrappedConstantState {
        int bottom = 0;
        int left = 0;
        int right = 0;
        int top = 0;

        InsetState(Drawable drawable, int left, int top, int right, int bottom) {
            super(drawable, null);
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public Drawable newDrawable(Resources res) {
            if (hasConstantState()) {
                Drawable drawable = createDrawable(res);
                if (drawable != null) {
                    return new PaddedDrawable(drawable, this.left, this.top, this.right, this.bottom);
                }
            }
            return new PaddedDrawable(this.drawable, this.left, this.top, this.right, this.bottom);
        }
    }

    public PaddedDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable);
        this.state = new InsetState(drawable, left, top, right, bottom);
        this.state.left = left;
        this.state.top = top;
        this.state.right = right;
        this.state.bottom = bottom;
    }

    public void setInsets(int left, int top, int right, int bottom) {
        this.state.left = left;
        this.state.top = top;
        this.state.right = right;
        this.state.bottom = bottom;
        // Goes through invalidateDrawable, which calls invalidateSelf, so the host redraws with
        // the new insets.
        invalidateDrawable(this);
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return this.state;
    }

    @Override
    public int getIntrinsicHeight() {
        // For example, a child 24 px high with top 4 and bottom 8 reports 36.
        return (getWrappedDrawable().getIntrinsicHeight() + this.state.top) + this.state.bottom;
    }

    @Override
    public int getIntrinsicWidth() {
        return (getWrappedDrawable().getIntrinsicWidth() + this.state.left) + this.state.right;
    }

    @Override
    public int getOpacity() {
        InsetState state = this.state;
        int opacity = getWrappedDrawable().getOpacity();
        // An opaque drawable becomes translucent once it has transparent insets.
        if (opacity == -1 && (state.left > 0 || state.top > 0 || state.right > 0 || state.bottom > 0)) {
            // The values follow PixelFormat: -1 is OPAQUE and -3 is TRANSLUCENT.
            return -3;
        }
        return opacity;
    }

    @Override
    @TargetApi(21)
    public void getOutline(Outline outline) {
        getWrappedDrawable().getOutline(outline);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Starts from the child's own padding and adds each inset on top. Returns true when any
        // inset is non-zero or when the child reported padding.
        boolean changed = super.getPadding(padding);
        padding.left += this.state.left;
        padding.right += this.state.right;
        padding.top += this.state.top;
        padding.bottom += this.state.bottom;
        return ((this.state.left | this.state.right | this.state.top | this.state.bottom) != 0) || changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // tempRect is reused to avoid an allocation on each bounds change. For example, bounds
        // (0,0,100,100) with every inset 10 give the child (10,10,90,90).
        this.tempRect.set(bounds);
        this.tempRect.left += this.state.left;
        this.tempRect.top += this.state.top;
        this.tempRect.right -= this.state.right;
        this.tempRect.bottom -= this.state.bottom;
        super.onBoundsChange(this.tempRect);
    }
}
