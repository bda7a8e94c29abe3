/*
 * Opens user or group profile activities in response to LikesSource requests from a fragment. The
 * stored auth user id is forwarded unchanged into every intent it builds.
 */
package ru.ok.lite.profile;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ru.ok.domain.profile.LikesSource;

public class ProfileNavigator implements LikesSource {

    private final Fragment fragment;
    private final String authUserId;

    public ProfileNavigator(Fragment fragment, String authUserId) {
        this.fragment = fragment;
        this.authUserId = authUserId;
    }

    @Override
    public void openUserProfile(String uid) {
        Activity activity = fragment.getActivity();

        // When the fragment is detached, getActivity() returns null and the request is dropped
        // without any error.
        if (activity != null) {
            activity.startActivity(UserProfileActivity.createIntent(activity, uid, authUserId));
        }
    }

    @Override
    public void openGroupProfile(String gid) {
        Activity activity = fragment.getActivity();

        if (activity != null) {
            activity.startActivity(GroupProfileActivity.createIntent(activity, gid, authUserId));
        }
    }
}
