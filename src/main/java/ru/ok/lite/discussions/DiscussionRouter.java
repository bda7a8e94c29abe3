/*
 * Turns a discussion-updated callback into navigation: it opens DiscussionWithComposerActivity for
 * the updated discussion and passes along the user id fixed at construction.
 */
package ru.ok.lite.discussions;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.DiscussionListener;
import ru.ok.domain.discussions.DiscussionNavigator;

public class DiscussionRouter implements DiscussionListener, DiscussionNavigator {
    private final Fragment fragment;
    private final String authUserId;

    public DiscussionRouter(Fragment fragment, String authUserId) {
        this.fragment = fragment;
        this.authUserId = authUserId;
    }

    @Override
    public void onDiscussionUpdated(Discussion discussion) {
        // A detached fragment has no activity, so in that case the update is dropped and no screen
        // is started.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.startActivity(DiscussionWithComposerActivity.createIntent(activity, discussion, authUserId));
        }
    }
}
