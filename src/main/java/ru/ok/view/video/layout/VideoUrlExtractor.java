/*
 * Picks one playable address for a video, preferring HLS, then DASH, then progressive files from
 * highest to lowest quality. Each candidate is skipped when it is null or empty, and a null info
 * yields null.
 */
package ru.ok.view.video.layout;

import android.text.TextUtils;

import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoInfo;

public final class VideoUrlExtractor {
    public static String getVideoUrl(Video video) {
        VideoInfo info = video.info;
        if (info != null) {
            if (!TextUtils.isEmpty(info.urlHls)) {
                return info.urlHls;
            }
            if (!TextUtils.isEmpty(info.urlDash)) {
                return info.urlDash;
            }
            if (!TextUtils.isEmpty(info.urlFullHd)) {
                return info.urlFullHd;
            }
            if (!TextUtils.isEmpty(info.urlHd)) {
                return info.urlHd;
            }
            if (!TextUtils.isEmpty(info.urlSd)) {
                return info.urlSd;
            }
            if (!TextUtils.isEmpty(info.urlLow)) {
                return info.urlLow;
            }
            if (!TextUtils.isEmpty(info.urlMobile)) {
                return info.urlMobile;
            }
            if (!TextUtils.isEmpty(info.urlLowest)) {
                return info.urlLowest;
            }
            if (!TextUtils.isEmpty(info.urlTiny)) {
                return info.urlTiny;
            }
            // The last fallback has no emptiness check, so it may itself return null or an empty
            // string.
            return info.urlMinimal;
        }

        return null;
    }
}
