/*
 * A FrameLayout that ignores drawable-state changes from children registered with addIgnoredChild,
 * so their pressed or focused state is not merged into this layout's own state.
 */
package ru.ok.view.emoji.legacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class FrameLayoutIgnoreChildStatesChange extends FrameLayout {

    /**
     * Created on the first addIgnoredChild; null means no child is ignored.
     */
    private Set<View> ignoredChildren;

    public FrameLayoutIgnoreChildStatesChange(Context context) {
        super(context);
    }

    public FrameLayoutIgnoreChildStatesChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutIgnoreChildStatesChange(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addIgnoredChild(View view) {
        if (ignoredChildren == null) {
            ignoredChildren = new HashSet<View>(1);
        }
        ignoredChildren.add(view);
    }

    @Override
    public void childDrawableStateChanged(View child) {
        // Skipping super for an ignored child stops the refresh that merges child states into this
        // layout when addStatesFromChildren is on.
        if (ignoredChildren == null || !ignoredChildren.contains(child)) {
            super.childDrawableStateChanged(child);
        }
    }
}
