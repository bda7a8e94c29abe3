package ru.ok.view.resources;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ru.ok.presentation.stream.UnreadCountListener;

class UnreadScrollListener implements UnreadCountListener {
    private final UnreadCountListener delegate;
    private final RecyclerView recyclerView;

    public UnreadScrollListener(final UnreadCountListener delegate, RecyclerView recyclerView) {
        this.delegate = delegate;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onNoUnread() {
        delegate.onNoUnread();
    }

    @Override
    public void onUnreadCount(final int totalNewCount) {
        delegate.onUnreadCount(totalNewCount);
        // when there are new items add we need to scroll to the first one
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
