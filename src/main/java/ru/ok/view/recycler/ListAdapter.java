/*
 * Serves rows from an ArrayList of RenderItem kept by reference, so the caller's list and the
 * adapter's contents are the same object.
 */
package ru.ok.view.recycler;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.render.RenderItem;
import ru.ok.view.controller.ViewControllerHost;

public class ListAdapter<TData, TController extends ViewControllerHost> extends BaseRecyclerAdapter {
    private final ArrayList<RenderItem<TData>> items;

    public ListAdapter(Context context, LifecycleOwner lifecycleOwner, ViewHolderFactory factory, ViewControllerHost controller, DisplayMetrics2 displayMetrics2, ArrayList<RenderItem<TData>> items) {
        super(context, lifecycleOwner, factory, controller, displayMetrics2);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    protected RenderItem getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Replaces the contents in place and refreshes every row. Passing the adapter's own list
     * leaves it empty, because clear runs before addAll.
     */
    public void setItems(List<RenderItem<TData>> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
