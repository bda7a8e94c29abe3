/*
 * Handles six click types by forwarding each to a collaborator given to the constructor:
 * discussions, groups, links, photos, users and videos. Group and user clicks both go to the same
 * LikesSource, through openGroup and openUser. Photo clicks reuse PhotoNavigator. More clicks keep
 * the base behaviour of re-dispatching their wrapped click.
 */
package ru.ok.view.click;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import ru.ok.clicks.DiscussionClick;
import ru.ok.clicks.GroupClick;
import ru.ok.clicks.LinkClick;
import ru.ok.clicks.PhotoClick;
import ru.ok.clicks.UserClick;
import ru.ok.clicks.VideoClick;
import ru.ok.discussion.DiscussionListener;
import ru.ok.domain.profile.LikesSource;
import ru.ok.model.photo.PhotoLauncher;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;

public class ClickHandler<TData> extends BaseClickListener<TData> {
    protected final DiscussionListener userNavigator;
    protected final LikesSource notifier;
    protected final PhotoLauncher navigator;
    protected final VideoSelectListener musicActions;
    protected final UrlCallback discussionActions;

    public ClickHandler(
        final Fragment fragment,
        final PhotoLauncher navigator,
        final LikesSource notifier,
        final DiscussionListener userNavigator,
        final VideoSelectListener musicActions,
        final UrlCallback discussionActions
    ) {
        super(fragment);
        this.navigator = navigator;
        this.notifier = notifier;
        this.userNavigator = userNavigator;
        this.musicActions = musicActions;
        this.discussionActions = discussionActions;
    }

    @Override
    protected void onDiscussionClick(Activity activity, final DiscussionClick click, final boolean longClick) {
        // A direct discussion takes priority over discussionTarget; when both are null nothing
        // happens.
        if (click.discussion != null) {
            userNavigator.onDiscussionUpdated(click.discussion);
        } else if (click.discussionTarget != null) {
            userNavigator.onDiscussionUpdated(click.discussionTarget);
        }
    }

    @Override
    protected void onGroupClick(final Activity activity, final GroupClick click, final boolean longClick) {
        // click.group must be non-null, as no check is made before getId().
        notifier.openGroup(click.group.getId());
    }

    @Override
    protected void onLinkClick(
        final Activity activity, final LinkClick click, final TData data, final boolean longClick
    ) {
        // Null or empty URLs are skipped without notifying discussionActions.
        if (!TextUtils.isEmpty(click.url)) {
            discussionActions.onUrlOpened(click.url);
        }
    }

    @Override
    protected void onPhotoClick(
        final Activity activity, final PhotoClick click, final TData data, final boolean longClick
    ) {
        PhotoNavigator.openPhoto(activity, click, navigator);
    }

    @Override
    protected void onUserClick(final Activity activity, final UserClick click, final boolean longClick) {
        // click.user must be non-null, as with the group click.
        notifier.openUser(click.user.uid);
    }

    @Override
    protected void onVideoClick(
        final Activity activity, final VideoClick click, final TData data, final boolean longClick
    ) {
        // click.video is passed on unchecked.
        musicActions.onVideoSelected(click.video);
    }
}
