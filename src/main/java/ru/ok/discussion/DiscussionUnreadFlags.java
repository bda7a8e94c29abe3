/*
 * Immutable pair of flags telling whether a discussion has unread likes or unread replies; the
 * no-argument constructor sets both to false.
 */
package ru.ok.discussion;

public final class DiscussionUnreadFlags {

    public final boolean hasUnreadLikes;
    public final boolean hasUnreadReplies;

    public DiscussionUnreadFlags() {
        this(false, false);
    }

    public DiscussionUnreadFlags(boolean hasUnreadLikes, boolean hasUnreadReplies) {
        this.hasUnreadLikes = hasUnreadLikes;
        this.hasUnreadReplies = hasUnreadReplies;
    }

    @Override
    public String toString() {
        return "DiscussionUnreadFlags{" +
                "hasUnreadLikes=" + hasUnreadLikes +
                ", hasUnreadReplies=" + hasUnreadReplies +
                '}';
    }
}
