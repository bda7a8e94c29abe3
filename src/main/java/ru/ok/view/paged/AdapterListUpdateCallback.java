package ru.ok.view.paged;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards list update events directly to the matching notify methods of the adapter.
 */
public class AdapterListUpdateCallback<TAdapter extends RecyclerView.a_2> implements android.support.v7.e.c_2 {
    protected final TAdapter adapter;

    public AdapterListUpdateCallback(TAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Positions and counts pass through unchanged, so callers must already use this adapter's
     * positions.
     */
    @Override
    public void a(int position, int count) {
        adapter.c(position, count);
    }

    @Override
    public void a(int position, int count, Object payload) {
        adapter.a(position, count, payload);
    }

    @Override
    public void b(int position, int count) {
        adapter.d(position, count);
    }

    @Override
    public void c(int fromPosition, int toPosition) {
        adapter.b(fromPosition, toPosition);
    }
}
