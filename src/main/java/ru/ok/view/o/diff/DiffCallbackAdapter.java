/*
 * Adapts an item-level diff callback so that it compares RenderItem wrappers instead. The untyped
 * overrides cast both arguments to RenderItem, and the typed helpers pass each wrapper's data
 * field to the wrapped callback. An argument that is not a RenderItem fails with a
 * ClassCastException.
 */
package ru.ok.view.o.diff;

import ru.ok.render.RenderItem;
import ru.ok.view.paged.ItemDiffCallback;

public class DiffCallbackAdapter<TData> implements ItemDiffCallback {
    /**
     * The caller's callback, which only ever sees unwrapped data values.
     */
    private final ItemDiffCallback<TData> diffCallback;

    public DiffCallbackAdapter(ItemDiffCallback<TData> diffCallback) {
        this.diffCallback = diffCallback;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return this.areItemsSame((RenderItem<TData>) oldItem, (RenderItem<TData>) newItem);
    }

    public boolean areContentsSame(RenderItem<TData> oldItem, RenderItem<TData> newItem) {
        return this.diffCallback.areContentsTheSame(oldItem.data, newItem.data);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return this.areContentsSame((RenderItem<TData>) oldItem, (RenderItem<TData>) newItem);
    }

    public boolean areItemsSame(RenderItem<TData> oldItem, RenderItem<TData> newItem) {
        return this.diffCallback.areItemsTheSame(oldItem.data, newItem.data);
    }
}
