package ru.ok.presentation.stream;

/**
 * Told how many new feed items wait above the list.
 */
public interface UnreadCountListener {

    void onNoUnread();

    /**
     * unreadCount is always above 0.
     */
    void onUnreadCount(int unreadCount);
}
