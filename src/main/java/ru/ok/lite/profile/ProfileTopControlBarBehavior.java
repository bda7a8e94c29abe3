/*
 * CoordinatorLayout behavior that keeps a top control bar parked one bar-height above its laid-out
 * position. It slides the bar into view after the list in the nested-scrolling child (the view
 * with id recycler) has scrolled far enough, and slides it out again when the list comes back near
 * the top. The flag hidden set to true means offset 0 (bar in view); false means offset
 * -barHeight. onLayoutChild reapplies the offset that matches the flag unless an animation owns
 * it. The flag survives recreation through ControlBarSavedState.
 */
package ru.ok.lite.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.AbsSavedState;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import ru.ok.lite.hi.R;
import ru.ok.view.ViewOffsetHelper;

public class ProfileTopControlBarBehavior extends CoordinatorLayout.Behavior {

    /**
     * Null until onStartNestedScroll finds a LinearLayoutManager; while it is null, scrolling
     * never moves the bar.
     */
    private LinearLayoutManager layoutManager;
    private ViewOffsetHelper offsetHelper;
    /**
     * Refreshed on every layout pass, so offsets follow changes in bar height.
     */
    private int barHeight;
    private RecyclerView recyclerView;
    private boolean hidden = false;
    /**
     * The running slide animation, or null; each animation's end listener clears it.
     */
    private ValueAnimator animator;

    // Slides the bar in or out once the list position crosses 10 (one way) or 8 (the other way).
    private void animateOnScroll(int deltaY) {
        if (this.layoutManager == null) {
            return;
        }
        // -1 when no item is fully visible (for example a single item taller than the list), and
        // then the bar is left as it is.
        final int firstRowVerticallyInvisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstRowVerticallyInvisible == -1) {
            return;
        }
        // Hysteresis: the bar slides in only at position 10 or more and slides out only at 8 or
        // less. For example, with the flag false, position 9 does nothing and 10 reveals;
        // scrolling back to 9 keeps the bar, and 8 hides it.
        if (hidden) {
            if (firstRowVerticallyInvisible > 8) {
                return;
            }
        } else {
            if (firstRowVerticallyInvisible < 10) {
                return;
            }
        }

        if (!hidden) {
            hidden = true;
            // If a hide animation was still running, the bar jumps back to fully off-screen so the
            // reveal always starts at -barHeight.
            offsetHelper.setTopAndBottomOffset(-barHeight);
            final ValueAnimator animator = new ValueAnimator();
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(200);
            animator.setIntValues(-barHeight , 0);
            animator.addUpdateListener(animation ->{
                int value = (int)animation.getAnimatedValue();
                offsetHelper.setTopAndBottomOffset(value);
            });
            // The old animator is cancelled before the new one is stored. Cancelling fires the old
            // end listener, which nulls this.animator; if the new animator were assigned first,
            // that listener would erase it.
            if (this.animator != null) {
                this.animator.cancel();
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ProfileTopControlBarBehavior.this.animator = null;
                }
            });
            this.animator = animator;
            animator.start();
        } else {
            hidden = false;
            // The hide starts from the current offset, so an interrupted reveal reverses smoothly
            // from wherever the bar is.
            int currentOffset = offsetHelper.getTopAndBottomOffset();
            final ValueAnimator animator = new ValueAnimator();
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(200);
            animator.setIntValues(currentOffset , -barHeight);
            animator.addUpdateListener(animation ->{
                int value = (int)animation.getAnimatedValue();
                offsetHelper.setTopAndBottomOffset(value);
            });
            if (this.animator != null) {
                this.animator.cancel();
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ProfileTopControlBarBehavior.this.animator = null;
                }
            });
            this.animator = animator;
            animator.start();
        }
    }

    /**
     * Moves the bar straight back off-screen with no animation. Before the first layout
     * offsetHelper is null, and only the flag is cleared.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        hidden = false;
        if (offsetHelper != null) {
            offsetHelper.setTopAndBottomOffset(-this.barHeight);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The parent lays the child out normally first; the offset is applied on top of that
        // position.
        parent.onLayoutChild(child, layoutDirection);
        barHeight = child.getHeight();

        // Created once, for the first child this behavior lays out, and reused afterwards.
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }

        offsetHelper.onViewLayout();

        // While an animator runs it owns the offset, so a layout pass does not snap the bar
        // mid-slide. Otherwise the offset is rebuilt from the flag, which is also how restored
        // state takes effect.
        if (animator == null) {
            if (!hidden) {
                offsetHelper.setTopAndBottomOffset(-barHeight);
            } else {
                offsetHelper.setTopAndBottomOffset(0);
            }
        }
        // true tells CoordinatorLayout that this behavior has laid out the child itself.
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only the list position decides the outcome; the scroll amount passed in plays no part in
        // it.
        animateOnScroll(dyConsumed);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
        // Any other state type is ignored entirely, including its super state.
        if (state instanceof ControlBarSavedState) {
            final ControlBarSavedState soState = (ControlBarSavedState) state;
            this.hidden = soState.hidden;
            super.onRestoreInstanceState(parent, child, soState.getSuperState());
        }
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
        return new ControlBarSavedState(super.onSaveInstanceState(parent, child), hidden);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // The lookup runs until a recycler view is found once, then the result is cached. If its
        // layout manager is not linear, this still returns true, but layoutManager stays null and
        // scrolling has no effect.
        if (this.recyclerView == null) {
            this.recyclerView = target.findViewById(R.id.recycler);
            if (this.recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    this.layoutManager = (LinearLayoutManager) layoutManager;
                }
            }
        }
        return this.recyclerView != null;
    }

    /**
     * Parcels the hidden flag as a single byte written after the super state; the Parcel
     * constructor reads it back in that same order.
     */
    static class ControlBarSavedState extends AbsSavedState {

        public static final Creator<ControlBarSavedState> CREATOR = new Creator<ControlBarSavedState>() {
            @Override
            public ControlBarSavedState createFromParcel(Parcel in) {
                return new ControlBarSavedState(in);
            }

            @Override
            public ControlBarSavedState[] newArray(int size) {
                return new ControlBarSavedState[size];
            }
        };

        final boolean hidden;

        public ControlBarSavedState(Parcel source) {
            super(source);
            this.hidden = source.readByte() != 0;
        }

        public ControlBarSavedState(Parcelable superState, boolean hidden) {
            super(superState);
            this.hidden = hidden;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        }
    }
}
