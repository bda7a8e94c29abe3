/*
 * Shows the list of users who liked an item. onCreate reads a LikeInfo and the authenticated user
 * id from the extras that createIntent writes. If either is missing it closes the screen;
 * otherwise it places a UsersLikedFragment built from both into content_frame. While the screen is
 * resumed it reports the likes activity type to UserActivityTracker, starting in onResume and
 * ending in onPause so each start has a matching end.
 */
package ru.ok.lite.reactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.lite.BaseActivity;
import ru.ok.lite.hi.R;
import ru.ok.lite.stats.activity.UserActivityTracker;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.view.logout.ActivityLogoutHelper;

public class UsersLikedActivityHi extends BaseActivity {
     /**
      * Copied from the launching intent in onCreate and handed to the fragment; null only when the
      * screen is about to finish.
      */
     private String authUserId;

     private LikeInfo likeInfo;

     public UsersLikedActivityHi() {
          new ActivityLogoutHelper<>(this);
     }

     protected int getLayoutResId() {
          return R.layout.activity_content_frame_toolbar;
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // The layout must contain the toolbar and content_frame views that the following steps
          // look up.
          setContentView(getLayoutResId());
          setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
          Intent intent = getIntent();
          // Both extras fall back to null when there is no intent, which leads to one of the
          // finish branches below.
          this.likeInfo = intent == null ? null : (LikeInfo)intent.getParcelableExtra("like_info");
          this.authUserId = intent == null ? null : intent.getStringExtra("auth_user_id");
          // finish() does not end onCreate, so these branches are what keep showLikes from running
          // with a null value.
          if (this.likeInfo == null) {
               finish();
          } else if (this.authUserId == null) {
               finish();
          } else {
               showLikes(this.likeInfo, this.authUserId);
          }
     }

     @Override
     protected void onResume() {
          super.onResume();
          UserActivityTracker.getInstance().start(UserActivityType.user_act_likes);
     }

     @Override
     protected void onPause() {
          super.onPause();
          UserActivityTracker.getInstance().end(UserActivityType.user_act_likes);
     }

     private void showLikes(LikeInfo likeInfo, String authUserId) {
          FragmentManager fragmentManager = getSupportFragmentManager();
          // After recreation the fragment manager restores the fragment under this tag, so adding
          // only when the tag is absent keeps one list instead of stacking a second copy.
          if (fragmentManager.findFragmentByTag("users_liked") == null) {
               UsersLikedFragment likesFragment = UsersLikedFragment.newInstance(likeInfo, authUserId);
               fragmentManager.beginTransaction().add(R.id.content_frame, likesFragment, "users_liked").commit();
          }
     }

     /**
      * The extra keys must match the ones onCreate reads; a null likeInfo or authUserId here makes
      * the screen finish at once.
      */
     public static Intent createIntent(Context context, LikeInfo likeInfo, String authUserId) {
          Intent intent = new Intent(context, UsersLikedActivityHi.class);
          intent.putExtra("like_info", likeInfo);
          intent.putExtra("auth_user_id", authUserId);
          return intent;
     }
}
