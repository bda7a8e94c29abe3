/*
 * Hosts the video player. On first creation it reads the video id and an optional URL from the
 * intent written by createIntent, and finishes when the id is empty. Otherwise it puts a
 * VideoPlayerControlsFragment into content_frame, with a VideoStatsLogger for the LAYER source
 * attached. While resumed it reports the video layer activity type to UserActivityTracker,
 * starting in onResume and ending in onPause.
 */
package ru.ok.lite.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import ru.ok.b.videoserial.Video;
import ru.ok.lite.BaseActivity;
import ru.ok.lite.hi.R;
import ru.ok.lite.stats.activity.UserActivityTracker;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.lite.video.stats.VideoStatsLogger;
import ru.ok.view.logout.ActivityLogoutHelper;
import ru.ok.view.video.player.VideoPlayerControlsFragment;
import ru.ok.view.video.widget.ScreenSource;

public class VideoPlayerActivityHi extends BaseActivity {
     public VideoPlayerActivityHi() {
          new ActivityLogoutHelper<>(this);
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_content_frame);
          // When there is a saved state the fragment manager restores the player itself, so
          // building it only here avoids a second player after recreation.
          if (savedInstanceState == null) {
               String url = getIntent().getStringExtra("video_url");
               String id = getIntent().getStringExtra("video_id");
               // TextUtils.isEmpty is true for both null and ""; the URL is not checked and may be
               // null.
               if (TextUtils.isEmpty(id)) {
                    finish();
               } else {
                    showPlayer(id, url);
               }
          }
     }

     @Override
     protected void onResume() {
          super.onResume();
          UserActivityTracker.getInstance().start(UserActivityType.user_act_video_layer);
     }

     @Override
     protected void onPause() {
          super.onPause();
          UserActivityTracker.getInstance().end(UserActivityType.user_act_video_layer);
     }

     private void showPlayer(String id, String url) {
          FragmentManager fragmentManager = getSupportFragmentManager();
          VideoPlayerControlsFragment fragment = VideoPlayerControlsFragment.newInstance(id, url);
          // Set before the commit so the logger is in place when the fragment starts.
          fragment.setVideoLoader(new VideoStatsLogger(ScreenSource.LAYER));
          fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, "video-player").commit();
     }

     public static Intent createIntent(Context context, Video video, String extractedUrl) {
          Intent intent = new Intent(context, VideoPlayerActivityHi.class);
          // The URL may be null or empty; only the video id decides whether the player opens.
          intent.putExtra("video_url", extractedUrl);
          intent.putExtra("video_id", video.getId());
          return intent;
     }
}
