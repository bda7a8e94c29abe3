package ru.ok.presentation.stream;

import android.arch.lifecycle.LifecycleOwner;

/**
 * Passes the feed's unread count to the view while the owner is started: a count above 0 shows
 * the "new posts" header, 0 removes it.
 */
public class UnreadBadgePresenter {
    private final LifecycleOwner lifecycleOwner;
    private final UnreadStreamViewModel viewModel;
    private final UnreadCountListener listener;

    public UnreadBadgePresenter(LifecycleOwner lifecycleOwner, UnreadStreamViewModel viewModel, UnreadCountListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    public void observe() {
        viewModel.getUnreadCount().observe(lifecycleOwner, count -> {
            if (count != null && count > 0) {
                listener.onUnreadCount(count);
            } else {
                listener.onNoUnread();
            }
        });
    }
}
