package ru.ok.discussion;

/**
 * What the current user may do in a discussion. commentsAllowed and canComment are the same
 * permission under the two names the callers use.
 */
public class DiscussionPermissions {
    public final boolean commentsAllowed;
    public final boolean canComment;

    public DiscussionPermissions(boolean commentsAllowed) {
        this.commentsAllowed = commentsAllowed;
        this.canComment = commentsAllowed;
    }

    @Override
    public String toString() {
        return "DiscussionPermissions{commentsAllowed=" + commentsAllowed + '}';
    }
}
