/*
 * Connects ListUpdateCallback to a RecyclerView adapter. Each of the four events calls the
 * adapter's matching notify method with the same position, count and payload, and a move becomes a
 * single-item move. Nothing is buffered, and subclasses reach the adapter through the protected
 * field.
 */
package ru.ok.view.paged;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards list update events directly to the matching notify methods of the adapter.
 */
public class AdapterListUpdateCallback<TAdapter extends RecyclerView.Adapter> implements android.support.v7.util.ListUpdateCallback {
    protected final TAdapter adapter;

    public AdapterListUpdateCallback(TAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
