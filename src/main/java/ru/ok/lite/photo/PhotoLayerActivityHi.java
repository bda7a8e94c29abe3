/*
 * Hosts the full-screen photo layer screen. createIntent packs the image options and the
 * authenticated user id into the launch intent. onCreate reads them back and closes the screen
 * with a toast if either is missing. Otherwise it installs the toolbar as the action bar with a
 * back arrow and adds the photo layer fragment under the tag "photo-layer". onUpdate switches
 * full-screen mode and toolbar visibility together, and onResume/onPause bracket the tracked
 * user-activity span.
 */
package ru.ok.lite.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import ru.ok.b.photo.ImageOptions;
import ru.ok.lite.BaseActivity;
import ru.ok.lite.hi.R;
import ru.ok.lite.stats.activity.UserActivityTracker;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.util.FullScreenUtils;
import ru.ok.view.logout.ActivityLogoutHelper;
import ru.ok.view.list.OnUpdateListener;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

public class PhotoLayerActivityHi extends BaseActivity implements OnUpdateListener {
   private Toolbar toolbar;

   /**
    * The extra keys "photo-args" and "auth_user_id" must match those read in onCreate, and options
    * travel as a Parcelable extra.
    */
   public static Intent createIntent(Context context, ImageOptions options, String authenticatedUserId) {
      Intent i = new Intent(context, PhotoLayerActivityHi.class);
      i.putExtra("photo-args", options);
      i.putExtra("auth_user_id", authenticatedUserId);

      return i;
   }

   public PhotoLayerActivityHi() {
      // Created only for its side effects; no reference is kept
      new ActivityLogoutHelper<>(this);
   }

   public void finishActivity() {
      finish();
   }

   @Override
   public void onUpdate() {
      FullScreenUtils.toggleFullScreen(this);
      
      // Relies on toolbar having been assigned in onCreate. Each call flips the toolbar opposite
      // to its current state, so it stays in step with the full-screen toggle.
      if (toolbar.getVisibility() == View.VISIBLE) {
         toolbar.setVisibility(View.GONE);
      } else {
         toolbar.setVisibility(View.VISIBLE);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = getIntent();

      // A null intent yields null options, which takes the toast-and-finish path below.
      ImageOptions options = (intent == null ? null : (ImageOptions) intent.getParcelableExtra("photo-args"));
      String authUserId = (intent == null ? null : intent.getStringExtra("auth_user_id"));

      if (options == null) {
         Toast.makeText(this, "Photo layer args not specified", Toast.LENGTH_SHORT).show();
         finish();
         return;
      }

      // Only null is rejected here; an empty id passes through to the fragment.
      if (authUserId == null) {
         Toast.makeText(this, "Authenticated user ID not specified", Toast.LENGTH_SHORT).show();
         finish();
         return;
      }

      setContentView(R.layout.activity_photo_layer);
      toolbar = (Toolbar) findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);

      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setHomeAsUpIndicator(R.drawable.ic_ab_back_white);
      }

      FragmentManager fragmentManager = getSupportFragmentManager();

      // After recreation the fragment manager restores the previously added fragment, so this
      // check keeps a second copy from being stacked on top of it.
      if (fragmentManager.findFragmentByTag("photo-layer") == null) {
         PhotoLayerFragment f = PhotoLayerFragment.newInstance(options, authUserId);
         fragmentManager.beginTransaction().add(R.id.content_frame, f, "photo-layer").commit();
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item == null) {
         return false;
      }

      // The up arrow closes this screen instead of navigating to a parent activity.
      if (item.getItemId() == android.R.id.home) {
         finishActivity();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }
   
   @Override
   protected void onPause() {
      super.onPause();
      // Ending in onPause, paired with starting in onResume, limits the tracked span to the time
      // the screen is in the foreground.
      UserActivityTracker.getInstance().end(UserActivityType.user_act_photo_layer);
   }
   @Override
   protected void onResume() {
      super.onResume();
      UserActivityTracker.getInstance().start(UserActivityType.user_act_photo_layer);
   
   }
}
