/*
 * Shows a plain, non-paged list of friends using the simple row layout. Each row is bound with the
 * user only and no info text. Row clicks go to the given listener. FriendsPresenter owns the
 * adapter and replaces its whole list through setItems.
 */
package ru.ok.view.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.ok.b.user.UserInfo;
import ru.ok.presentation.friends.FriendsView.OnUserClickListener;

public class FriendsAdapter extends RecyclerView.Adapter {
    /**
     * Counts adapters created in this process. Each instance takes the next value as its id, so
     * the first adapter gets 1.
     */
    private static int idCounter = 0;
    private final Context context;
    private final int id = ++idCounter;
    private final LayoutInflater inflater;
    private final OnUserClickListener listener;
    /**
     * The list is kept by reference, not copied, so later changes by the caller show up on the
     * next bind or count.
     */
    private List<UserInfo > items;
    /**
     * Set when the adapter is attached to a RecyclerView and cleared to null when it is detached.
     */
    private RecyclerView recyclerView;

    public FriendsAdapter(Context context, List<UserInfo> items, OnUserClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    public void bindHolder(FriendViewHolder holder, int position) {
        // Passes null info text, so the info line gets no text.
        holder.bind(items.get(position), null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row has the same view type, which createHolder checks.
     */
    @Override public int getItemViewType(int position) {
        return R.id.view_type_friend;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FriendViewHolder) holder, position);
    }

    public FriendViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == R.id.view_type_friend) {
            return FriendViewHolder.create(inflater, parent, listener, R.layout.item_friend_simple);
        } else {
            throw new IllegalArgumentException("Unsupported view type: 0x" + Integer.toHexString(viewType));
        }
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public void setItems(List<UserInfo> items) {
        // Replaces the list reference and redraws every row, with no per-item change animation.
        this.items = items;
        notifyDataSetChanged();
    }
}
