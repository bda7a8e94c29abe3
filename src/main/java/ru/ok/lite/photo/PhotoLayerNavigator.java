/*
 * Implements PhotoNavigator by starting PhotoLayerActivityHi from the fragment's host activity,
 * passing the requested options together with the user id fixed at construction.
 */
package ru.ok.lite.photo;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ru.ok.b.photo.ImageOptions;
import ru.ok.core.photo.PhotoNavigator;

public class PhotoLayerNavigator implements PhotoNavigator {
    private final Fragment fragment;
    private final String userId;

    public PhotoLayerNavigator(Fragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void openPhoto(ImageOptions options) {
        Activity activity = fragment.getActivity();
        // getActivity returns null while the fragment is detached, in which case the request is
        // silently dropped.
        if (activity != null) {
            activity.startActivity(PhotoLayerActivityHi.createIntent(activity, options, userId));
        }
    }
}
