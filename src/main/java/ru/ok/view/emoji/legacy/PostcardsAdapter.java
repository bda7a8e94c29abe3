/*
 * RecyclerView adapter over a list of ItemId, using stable ids taken from each item's getId. It
 * creates no holders itself: onCreateViewHolder throws UnsupportedOperationException, and binding
 * expects an EmptyViewHolder and only looks up the item. Window attach and detach callbacks from
 * RecyclerAutofitGridView are accepted and ignored.
 */
package ru.ok.view.emoji.legacy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.ok.view.emoji.legacy.model.ItemId;
import ru.ok.view.emoji.legacy.view.RecyclerAutofitGridView;

public class PostcardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerAutofitGridView.AttachWindowListener {

    private List<ItemId> items;
    protected final EmojiInputHandler listener;
    /**
     * Holds the third constructor argument; EmojiPagerAdapter2 passes two-thirds of the postcard
     * column width.
     */
    private int postcardWidth;

    PostcardsAdapter(List<ItemId> items, EmojiInputHandler listener, int postcardWidth) {
        this.items = items;
        this.listener = listener;
        this.postcardWidth = postcardWidth;
        // Stable ids let RecyclerView match items across data changes, so getId should differ
        // between items.
        setHasStableIds(true);
    }

    private ItemId getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
        ItemId item = getItem(position);
    }

    @Override
    public void onViewAttached(View v) {
    }

    @Override
    public void onViewDetached(View v) {
    }
}
