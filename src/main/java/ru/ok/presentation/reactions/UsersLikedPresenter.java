/*
 * Binds the paged list of users who liked something to its view, and turns a tap on a user into
 * opening that user's profile through the LikesSource router.
 */
package ru.ok.presentation.reactions;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.pagination.PagedPresenter;

public class UsersLikedPresenter extends PagedPresenter<UserInfo, DirectionalAnchor> implements ReactionsView.UserClickListener {

    private final LikesSource router;

    public UsersLikedPresenter(LifecycleOwner lifecycleOwner, UsersLikedViewModel usersLikedViewModel, ReactionsView view, LikesSource router, Bundle bundle) {
        super(lifecycleOwner, usersLikedViewModel, view, bundle);
        this.router = router;
        // Registering in the constructor routes clicks here from the moment the presenter exists.
        view.setClickListener(this);
    }

    @Override
    public void onUserClick(UserInfo user) {
        // Only the uid is passed on; the rest of the UserInfo is not used.
        router.openUserProfile(user.uid);
    }
}
