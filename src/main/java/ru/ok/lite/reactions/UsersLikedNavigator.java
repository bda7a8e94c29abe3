package ru.ok.lite.reactions;

import android.app.Activity;
import android.support.v4.a.i;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.core.likes.LikesNavigator;

/**
 * Opens the likes screen for the user id given at construction.
 */
public class UsersLikedNavigator implements LikesNavigator {
     private final i fragment;
     private final String authUserId;

     public UsersLikedNavigator(i fragment, String authUserId) {
          this.fragment = fragment;
          this.authUserId = authUserId;
     }

     @Override
     public void openLikes(LikeInfo likeInfo) {
          Activity activity = this.fragment.r();
          // Does nothing when r() returns null.
          if (activity != null) {
               activity.startActivity(UsersLikedActivityHi.createIntent(activity, likeInfo, this.authUserId));
          }
     }
}
