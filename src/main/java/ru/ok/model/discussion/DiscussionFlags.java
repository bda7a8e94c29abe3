/*
 * The seven topic flags are held as final fields, and the comment permission derived from them is
 * passed once to DiscussionPermissions. Because nothing here can change a flag after construction,
 * the permission stays consistent with the fields.
 */
package ru.ok.model.discussion;

import ru.ok.discussion.DiscussionPermissions;

/**
 * Topic flags from the discussion's "attrs.flags". Commenting is allowed unless the topic is
 * closed or locked; with no flags everything is false and commenting is allowed.
 */
public class DiscussionFlags extends DiscussionPermissions {
    public final boolean locked;
    public final boolean closed;
    public final boolean subscribed;
    public final boolean unsubscribed;
    public final boolean admin;
    public final boolean photoUpdateOnly;
    public final boolean videoUpdateOnly;

    public DiscussionFlags() {
        this(false, false, false, false, false, false, false);
    }

    public DiscussionFlags(boolean locked, boolean closed, boolean subscribed, boolean unsubscribed,
                           boolean admin, boolean photoUpdateOnly, boolean videoUpdateOnly) {
        // super must run before any field is assigned, so the permission is computed from the
        // arguments. For example, closed=true and locked=false gives !true && !false, which is
        // false; only closed=false with locked=false yields true.
        super(!closed && !locked);
        this.locked = locked;
        this.closed = closed;
        this.subscribed = subscribed;
        this.unsubscribed = unsubscribed;
        this.admin = admin;
        this.photoUpdateOnly = photoUpdateOnly;
        this.videoUpdateOnly = videoUpdateOnly;
    }

    @Override
    public String toString() {
        // The derived comment permission is not printed, only the raw flags.
        return "DiscussionFlags{locked=" + locked + ", closed=" + closed + ", subscribed=" + subscribed
                + ", unsubscribed=" + unsubscribed + ", admin=" + admin + ", photoUpdateOnly="
                + photoUpdateOnly + ", videoUpdateOnly=" + videoUpdateOnly + '}';
    }
}
