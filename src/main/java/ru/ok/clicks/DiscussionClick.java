/*
 * Click event for a discussion, holding the discussion itself, an optional source, a target
 * discussion and an optional title.
 */
package ru.ok.clicks;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.discussion.DiscussionSource;
import ru.ok.render.CountProvider;

public class DiscussionClick implements CountProvider {
    public final Discussion discussion;
    public final DiscussionSource discussionSource;
    public final Discussion discussionTarget;
    public final String discussionTitle;

    public DiscussionClick(Discussion discussion, Discussion discussionTarget) {
        // Source and title are left null, so handlers of this click must accept null for both.
        this(discussion, null, discussionTarget, null);
    }

    public DiscussionClick(Discussion discussion, DiscussionSource discussionSource,
        Discussion discussionTarget, String discussionTitle) {
        this.discussion = discussion;
        this.discussionSource = discussionSource;
        this.discussionTarget = discussionTarget;
        this.discussionTitle = discussionTitle;
    }

    @Override
    public int getCount() {
        // Returns the same fixed resource id for every instance, so it tags the kind of click
        // rather than the particular discussion.
        return R.id.click_type_discussion;
    }
}
