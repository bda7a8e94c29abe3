/*
 * Starts the player screen when a video is selected. It takes the fragment's current activity,
 * extracts a playback URL from the video with VideoUrlExtractor, and launches
 * VideoPlayerActivityHi with the video and that URL.
 */
package ru.ok.lite.video;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.util.PluralUtils;
import ru.ok.view.video.layout.VideoUrlExtractor;
import ru.ok.domain.video.VideoNavigator;

public class VideoPlayerNavigator implements VideoSelectListener, VideoNavigator {
     private final Fragment fragment;

     public VideoPlayerNavigator(Fragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onVideoSelected(Video video) {
          Activity activity = this.fragment.getActivity();
          // Does nothing when getActivity() returns null.
          if (activity != null) {
               String extractedUrl = VideoUrlExtractor.getVideoUrl(video);
               if (PluralUtils.isEmptyString(extractedUrl)) {
               }
               // The launch happens whatever URL was extracted; VideoPlayerActivityHi closes only
               // when the video id is empty.
               activity.startActivity(VideoPlayerActivityHi.createIntent(activity, video, extractedUrl));
          }
     }
}
