/*
 * Adapts a list of RenderItem entries to RecyclerView rows. Subclasses supply getItem and the item
 * count, a ViewHolderFactory builds a holder for each view type, and each bind passes the item,
 * the shared controller and the current LayoutSpec to the holder. The LayoutSpec starts from the
 * display size and orientation. It is replaced when the attached RecyclerView's width or
 * orientation changes, and every row is then rebound. Each RecyclerView callback forwards to a
 * public method (createItem, bindItem, recycleItem, failToRecycle), and that method calls the
 * super callback itself, so the lifecycle-aware base still sees each event.
 */
package ru.ok.view.recycler;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.arch.lifecycle.LifecycleRecyclerAdapter;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.view.controller.ViewControllerHost;

public abstract class BaseRecyclerAdapter<TData, TController extends ViewControllerHost> extends LifecycleRecyclerAdapter implements View.OnLayoutChangeListener {
    private final ViewHolderFactory<TData, TController> factory;
    private final LayoutInflater inflater;
    private RecyclerView recyclerView;
    /**
     * Width and orientation handed to every bind; onLayoutChange swaps in a new LayoutSpec rather
     * than editing this one.
     */
    private LayoutSpec viewport;

    private final TController controller;

    public BaseRecyclerAdapter(Context context, LifecycleOwner lifecycleOwner, ViewHolderFactory<TData, TController> factory, TController controller, DisplayMetrics2 displayMetrics) {
        super(lifecycleOwner);
        this.factory = factory;
        this.inflater = LayoutInflater.from(context);
        this.controller = controller;
        Configuration configuration = context.getResources().getConfiguration();
        int orientation = configuration.orientation;
        // Example: a 1080x1920 display gives width 1080 in portrait and 1920 in landscape,
        // whichever way round DisplayMetrics2 reports the two sides.
        int w = displayMetrics.getWidth();
        int h = displayMetrics.getHeight();
        // Landscape takes the longer display side as width, portrait the shorter one.
        this.viewport = orientation == Configuration.ORIENTATION_LANDSCAPE ? new LayoutSpec(w >= h ? w : h, orientation) : new LayoutSpec(w >= h ? h : w, orientation);
    }

    protected void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used as the view type, so the same value picks the holder in
        // createItem.
        return getItem(position).type;
    }

    /**
     * Receives the view type from getItemViewType; the factory decides which holder and layout
     * each type gets.
     */
    public ItemViewHolder<TData, TController> createItem(ViewGroup parent, int viewType) {
        return this.factory.create(viewType, this.inflater, parent, this.controller);
    }

    public void bindItem(ItemViewHolder<TData, TController> holder, int position) {
        RenderItem<TData> item = getItem(position);
        holder.renderItem = item;
        holder.data = item.data;
        holder.bindFresh(item, this.controller, this.viewport);
        // This runs after bindFresh, so the tag always ends up holding the item's data, even when
        // bindClick cleared it for a non-clickable item.
        holder.itemView.setTag(ViewIds.Id.tag_render_data, item.data);
        // Calls the super callback directly, because calling onBindViewHolder here would loop back
        // into bindItem.
        super.onBindViewHolder(holder, position);
    }

    public void recycleItem(ItemViewHolder<TData, TController> holder) {
        holder.reset();
        // reset runs first so the holder's own state is cleared before the base class handles the
        // recycle; super avoids re-entering onViewRecycled.
        super.onViewRecycled(holder);
    }

    public boolean failToRecycle(ItemViewHolder<TData, TController> holder) {
        // Goes to super for the same reason as bindItem: the override of onFailedToRecycleView
        // calls this method.
        return super.onFailedToRecycleView(holder);
    }

    protected abstract RenderItem<TData> getItem(int i);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The listener is removed on detach; onLayoutChange still checks for a null recyclerView.
        recyclerView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnLayoutChangeListener(this);
        this.recyclerView = null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because every holder comes from createItem, and the factory's return type
        // is ItemViewHolder.
        recycleItem((ItemViewHolder) holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return failToRecycle((ItemViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Null after detach, so a late layout callback changes nothing.
        if (this.recyclerView != null) {
            int w = right - left;
            int orientation = this.recyclerView.getResources().getConfiguration().orientation;
            // Only width and orientation count. A height-only change, such as 1080x1700 to
            // 1080x1500, keeps the spec and skips the refresh. Rotating to width 1920 rebinds all
            // rows.
            if (w != this.viewport.width || orientation != this.viewport.orientation) {
                this.viewport = new LayoutSpec(w, orientation);
                refresh();
            }
        }
    }
}
