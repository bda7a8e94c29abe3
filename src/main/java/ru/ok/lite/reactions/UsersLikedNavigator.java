/*
 * Opens the likes screen for a given LikeInfo on behalf of a fragment, launching
 * UsersLikedActivityHi with the auth user id fixed at construction.
 */
package ru.ok.lite.reactions;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.core.reactions.LikesNavigator;

public class UsersLikedNavigator implements LikesNavigator {
     private final Fragment fragment;
     private final String authUserId;

     public UsersLikedNavigator(Fragment fragment, String authUserId) {
          this.fragment = fragment;
          this.authUserId = authUserId;
     }

     @Override
     public void openLikes(LikeInfo likeInfo) {
          Activity activity = this.fragment.getActivity();
          // Does nothing when getActivity() returns null.
          if (activity != null) {
               // The fragment's current activity is the context, so the likes screen starts from
               // the screen that hosts the fragment.
               activity.startActivity(UsersLikedActivityHi.createIntent(activity, likeInfo, this.authUserId));
          }
     }
}
