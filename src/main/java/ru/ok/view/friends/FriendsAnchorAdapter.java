/*
 * Shows a paged list of friends, each in the full row layout with the time the friend was last
 * online. The PageList is owned by a PagedDataUpdater, which gets this adapter back as its target.
 * Page callbacks from the paging code are passed straight to that helper. Item counts and lookups
 * also go through the helper's pagedData.
 */
package ru.ok.view.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.friends.FriendsView.OnUserClickListener;
import ru.ok.util.TimeFormatter;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.paged.PagedDataUpdater;

/**
 * The constructor is package-private, so instances are created inside this package, such as by
 * FriendsListView.
 */
public class FriendsAnchorAdapter<TAnchor extends Anchor> extends RecyclerView.Adapter
        implements PagedDataCallback<UserInfo, TAnchor> {
    private final Context context;
    private final LayoutInflater inflater;
    private final PagedDataUpdater<UserInfo, TAnchor> helper;
    private OnUserClickListener listener;

    FriendsAnchorAdapter(Context context,
                         PageList<UserInfo, TAnchor> items,
                         OnUserClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        helper = new PagedDataUpdater<>(this, items);
        this.listener = listener;
    }

    /**
     * A user with no onlineInfo is formatted with timestamp 0, so the row still shows a date.
     * Otherwise lastOnlineTs is passed to TimeFormatter with false.
     */
    public void bindHolder(FriendViewHolder holder, int position) {
        final UserInfo user = helper.pagedData.getItem(position);

        final long onlineTime = user.onlineInfo == null ? 0 : user.onlineInfo.lastOnlineTs;
        final CharSequence date = TimeFormatter.formatDateTime(context, onlineTime, false);
        holder.bind(user, date);
    }

    @Override
    public int getItemCount() {
        return helper.pagedData.getElementCount();
    }

    @Override public int getItemViewType(int position) {
        return R.id.view_type_friend;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FriendViewHolder) holder, position);
    }

    /**
     * The view type is not checked here, because getItemViewType returns only the friend type.
     */
    public FriendViewHolder createHolder(ViewGroup parent, int viewType) {
        return FriendViewHolder.create(inflater, parent, listener, R.layout.item_friend_full);
    }

    /**
     * The helper decides whether the replacement was handled and updates the adapter, which it
     * holds as its callback target.
     */
    @Override public boolean onItemReplaced(Page<UserInfo, TAnchor> old,
                                            boolean isReloadOperation) {
        return helper.onItemReplaced(old, isReloadOperation);
    }

    @Override public void onItemAdded(Page<UserInfo, TAnchor> sub, int index) {
        helper.onItemAdded(sub, index);

    }

    @Override
    public void setData(PageList<UserInfo, TAnchor> data) {
        helper.setData(data);
    }
}
