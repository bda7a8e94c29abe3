/*
 * A RecyclerView with a grid layout whose column count is its measured width divided by a set
 * column width. An optional empty view is shown while there is no adapter or no items. An observer
 * keeps it current and is registered on at most one adapter at a time. Attaching and detaching the
 * view are reported to an optional listener.
 */
package ru.ok.view.emoji.legacy.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class RecyclerAutofitGridView extends RecyclerView {

    public interface AttachWindowListener {
        void onViewAttached(View view);
        void onViewDetached(View view);
    }

    private int columnWidth;
    private View emptyView;
    /**
     * Adapter the observer is registered with, so it is removed only from the adapter it was added
     * to and never registered twice.
     */
    private Adapter observedAdapter;

    private GridLayoutManager layoutManager;
    private AttachWindowListener attachWindowListener;

    /**
     * Only full onChanged notifications refresh the empty view.
     */
    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }
    };

    public RecyclerAutofitGridView(Context context) {
        super(context);
        setupLayoutManager();
    }

    public RecyclerAutofitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayoutManager();
    }

    private void setupLayoutManager() {
        // Starts with five columns; a positive column width replaces this on each measure.
        layoutManager = new GridLayoutManager(getContext(), 5);
        setLayoutManager(layoutManager);
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            int visibility = View.GONE;
            Adapter adapter = getAdapter();
            // Shown when there is no adapter or the adapter reports no items.
            if (adapter == null || adapter.getItemCount() <= 0) {
                visibility = View.VISIBLE;
            }
            emptyView.setVisibility(visibility);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachWindowListener != null) {
            attachWindowListener.onViewAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachWindowListener != null) {
            attachWindowListener.onViewDetached(this);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Column count is the measured width divided by the column width, rounded down and at
            // least one; for example, 1080 px with 200 px columns gives 5, and 150 px gives 1.
            int spanCount = Math.max( 1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // The observer is removed only from the adapter it was registered with.
        if (oldAdapter != null && oldAdapter == observedAdapter) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        // The observer is added only while an empty view is set; otherwise setEmptyView registers
        // it later.
        if (emptyView != null) {
            if (adapter != null) {
                adapter.registerAdapterDataObserver(adapterObserver);
                observedAdapter = adapter;
            }
            updateEmptyView();
        }
    }

    public void setAttachWindowListener(AttachWindowListener listener) {
        attachWindowListener = listener;
    }

    /**
     * Values of zero or less leave the span count at whatever it was.
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        requestLayout();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        Adapter adapter = getAdapter();
        // Registers only if the current adapter is not already observed, so it is not registered a
        // second time.
        if (adapter != null && adapter != observedAdapter) {
            adapter.registerAdapterDataObserver(adapterObserver);
            observedAdapter = adapter;
        }
        updateEmptyView();
    }
}
