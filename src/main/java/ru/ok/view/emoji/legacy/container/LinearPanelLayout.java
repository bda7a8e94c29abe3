/*
 * A LinearLayout that can host one tracked panel view at a time and reports its own size to an
 * EmojiViewListener while it is measured. showPanel either resizes and reveals the panel it
 * already tracks or swaps in a new one, and hidePanel only hides the tracked panel. onMeasure
 * calls onViewReady whenever the height from the measure spec changes, and after each measure pass
 * it passes the measured height to onIndexSelected; both happen only while a size listener is set.
 */
package ru.ok.view.emoji.legacy.container;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.ok.util.ViewUtils;
import ru.ok.view.emoji.legacy.EmojiViewListener;
import ru.ok.view.emoji.legacy.PanelHost;

public class LinearPanelLayout extends LinearLayout implements PanelHost.PanelListener {

    private EmojiViewListener sizeListener;
    private View panelView;
    /**
     * Starts at 0, so the first measure pass with a nonzero spec height counts as a change and
     * triggers onViewReady.
     */
    int lastMeasuredHeight;

    public LinearPanelLayout(Context context) {
        super(context);
    }

    public LinearPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinearPanelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void hidePanel(View panel) {
        // Requests for any view other than the tracked panel are ignored.
        if (panelView == panel) {
            ViewUtils.setVisibilitySafe(panel, GONE);
        }
    }

    @Override
    public void showPanel(View panel, int height) {
        if (panelView == panel) {
            ViewGroup.LayoutParams params = panel.getLayoutParams();
            // When the panel has params, its height is changed in place and a layout is requested
            // by hand; without params, setLayoutParams requests the layout itself.
            if (params != null) {
                params.height = height;
                panel.requestLayout();
            } else {
                panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            ViewUtils.setVisibilitySafe(panel, VISIBLE);
        } else {
            // A different panel replaces the tracked one: the old one is removed, and the new one
            // is added last with full width and the requested height.
            if (panelView != null) {
                removeView(panelView);
            }
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            panelView = panel;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sizeListener != null) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Compares the spec size, not the measured height; two passes with a spec of 1200 fire
            // onViewReady only once.
            if (height != lastMeasuredHeight) {
                sizeListener.onViewReady(this);
                lastMeasuredHeight = height;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure, so getMeasuredHeight already holds this pass's result.
        if (sizeListener != null) {
            sizeListener.onIndexSelected(getMeasuredHeight());
        }
    }

    public void setSizeListener(EmojiViewListener listener) {
        sizeListener = listener;
    }

}
