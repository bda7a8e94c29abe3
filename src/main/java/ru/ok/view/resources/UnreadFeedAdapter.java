package ru.ok.view.resources;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.presentation.stream.UnreadCountListener;
import ru.ok.view.adapter.ItemAdapter;

public class UnreadFeedAdapter extends ItemAdapter<ItemAdapter.Item, RecyclerView.ViewHolder> implements UnreadCountListener {
    private UnreadFeedHeader unreadHeader;

    public UnreadFeedAdapter(final Context context) {
        super(context);
    }

    @Override
    public void onNoUnread() {
        if (unreadHeader != null) {
            removeItem(unreadHeader.viewType);
            unreadHeader = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createUnreadViewHolder(parent, viewType);
    }

    public UnreadFeedViewHolder createUnreadViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType != ResourceIds.ViewIds.view_type_unread_feeds) {
            throw new IllegalArgumentException("Unsupported view type: 0x" + Integer.toHexString(viewType));
        }
        return UnreadFeedViewHolder.inflate(inflater, ResourceIds.LayoutIds.item_unread_feeds, parent);
    }

    @Override
    public void onUnreadCount(final int unreadCount) {
        if (unreadHeader == null) {
            unreadHeader = new UnreadFeedHeader();
            addItem(unreadHeader, 0);
        }
    }

    static class UnreadFeedViewHolder extends RecyclerView.ViewHolder {
      public UnreadFeedViewHolder(final View itemView) {
        super(itemView);
        }

      public static UnreadFeedViewHolder inflate(final LayoutInflater inflater, final int layoutId, ViewGroup container) {
        final View rootView = inflater.inflate(layoutId, container, false);
        return new UnreadFeedViewHolder(rootView);
      }
    }

    static class UnreadFeedHeader extends ItemAdapter.Item {
        public UnreadFeedHeader() {
            super(ResourceIds.ViewIds.view_type_unread_feeds);
        }

        @Override
        protected void bind(final RecyclerView.ViewHolder holder) {
        }
    }
}
