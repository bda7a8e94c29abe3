/*
 * Sends one play event to OneLog each time the player reports a video change. The screen source
 * given at construction becomes the place field. For automatic quality, layerName also maps that
 * source into the stat type, and qualityName turns the quality suffix into a stat name.
 */
package ru.ok.lite.video.stats;

import ru.ok.android.onelog.OneLogItem;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.view.video.widget.ScreenSource;

public class VideoStatsLogger implements VideoListener {
     private final ScreenSource layer;

     public VideoStatsLogger(ScreenSource layer) {
          this.layer = layer;
     }

     /**
      * Builds the shared part of every event for this collector, with a count of 1; callers chain
      * custom fields onto it and then call log().
      */
     public static OneLogItem.Builder event(Object event) {
          return OneLogItem.builder().setCollector("ok.mobile.apps.video").setType(1).setOperation(event).setCount(1)
                  .setTime(0L);
     }

     private static void sendPlayEvent(String event, String vid, String ct, ScreenSource place, String aid,
                                       String quality, String cdnHost, String statType) {
          event(event).setCustom("vid", vid).setCustom("ct", ct).setCustom("place", place).setCustom("aid", aid)
                  .setCustom("quality", quality).setCustom("cdn_host", cdnHost).setCustom("stat_type", statType).log();
     }

     private static String qualityName(String quality) {
          // Checked first because a switch on a null String throws NullPointerException; any
          // unknown suffix also ends at "auto".
          if (quality == null) {
               return "auto";
          }

          switch (quality) {
               case "_2160p":
                    return "ultrahd";
               case "_1440p":
                    return "quadhd";
               case "_1080p":
                    return "fullhd";
               case "_720p":
                    return "high";
               case "_480p":
                    return "medium";
               case "_360p":
                    return "low";
               case "_240p":
                    return "lowest";
               case "_144p":
                    return "mobile";
          }

          return "auto";
     }

     private static String layerName(ScreenSource layerName) {
          // A switch on a null enum would also throw, so null returns null before the switch.
          if (layerName == null) {
               return null;
          }

          switch (layerName) {
               case LAYER:
               case LAYER_PLAYLIST:
               case LAYER_SIMILAR:
                    return "autolayer";
               case MINI_PLAYER:
                    return "auto_mini_player";
          }

          // Any source not listed above reports "auto".
          return "auto";
     }

     @Override
     public void onVideoChanged(String id, String quality, boolean autoQuality) {
          // Example: quality "_720p", autoQuality true and layer LAYER send quality "high" with
          // stat_type "autolayer". With autoQuality false, stat_type is null.
          String statType = autoQuality ? layerName(this.layer) : null;
          sendPlayEvent("play", id, "dash", this.layer, "", qualityName(quality), "no", statType);
     }
}
