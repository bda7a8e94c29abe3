/*
 * Callback that receives the Discussion that was updated.
 */
package ru.ok.discussion;

import ru.ok.b.discussion.Discussion;

public interface DiscussionListener {

    void onDiscussionUpdated(Discussion discussion);
}
