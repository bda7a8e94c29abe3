/*
 * RecyclerView adapter that shows one user row per element of a paged list, and takes paging
 * updates. The adapter keeps no list of its own. A PagedDataUpdater, built with this adapter,
 * holds the current PageList and handles setData, item-added and item-replaced calls, all of which
 * are forwarded to it unchanged. Row count and bound items are read from the updater's pagedData,
 * and every row is a UserViewHolder wired to the same click listener.
 */
package ru.ok.view.likes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.reactions.ReactionsView.UserClickListener;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.paged.PagedDataUpdater;

public class LikesAdapter extends RecyclerView.Adapter implements PagedDataCallback<UserInfo, DirectionalAnchor> {
    /**
     * Constructed with this adapter and the initial data; its pagedData field is the single source
     * for counts and bound items.
     */
    private final PagedDataUpdater<UserInfo, DirectionalAnchor> delegate;
    private final LayoutInflater inflater;
    private final UserClickListener listener;

    public LikesAdapter(Context context, PageList<UserInfo, DirectionalAnchor> data, UserClickListener listener) {
        this.delegate = new PagedDataUpdater<>(this, data);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts elements across the whole page list, so positions index that flat sequence.
        return this.delegate.pagedData.getElementCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: there is a single row type.
        return createUserViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UserViewHolder instances.
        bindUser((UserViewHolder) holder, position);
    }

    @Override
    public void onItemAdded(Page<UserInfo, DirectionalAnchor> page, int position) {
        this.delegate.onItemAdded(page, position);
    }

    @Override
    public void setData(PageList<UserInfo, DirectionalAnchor> data) {
        this.delegate.setData(data);
    }

    public void bindUser(UserViewHolder holder, int position) {
        holder.bind(this.delegate.pagedData.getItem(position));
    }

    @Override
    public boolean onItemReplaced(Page<UserInfo, DirectionalAnchor> replacedPage, boolean isDiffEnabled) {
        // Returns the delegate's answer as is; isDiffEnabled is only passed through.
        return this.delegate.onItemReplaced(replacedPage, isDiffEnabled);
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        // A null listener yields rows with no click handling; see the UserViewHolder constructor.
        return UserViewHolder.create(this.inflater, parent, this.listener);
    }
}
