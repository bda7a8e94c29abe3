/*
 * Base ConstantState for wrapping drawables. It holds the child drawable and lets subclasses clone
 * it through the child's own constant state, with createDrawable returning null when the child has
 * none. newDrawable() without Resources calls the abstract newDrawable(Resources) with null.
 */
package ru.ok.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class WrappedConstantState extends Drawable.ConstantState {
    int changingConfigurations;
    final Drawable drawable;

    WrappedConstantState(Drawable childDrawable, Resources res) {
        this.drawable = childDrawable;
    }

    protected final Drawable createDrawable(Resources res) {
        Drawable.ConstantState state = this.drawable.getConstantState();
        return state != null ? state.newDrawable(res) : null;
    }

    public boolean hasConstantState() {
        return this.drawable.getConstantState() != null;
    }

    @Override
    public int getChangingConfigurations() {
        Drawable.ConstantState state = this.drawable.getConstantState();
        // Combines this state's own flags with the child's, and treats a missing child state as 0.
        return this.changingConfigurations | (state == null ? 0 : state.getChangingConfigurations());
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public abstract Drawable newDrawable(Resources res);
}
