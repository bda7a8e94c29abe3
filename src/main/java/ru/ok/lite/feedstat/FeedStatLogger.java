/*
 * Records feed statistics as show and click events under the collector name "feed.stat.collector".
 * Every public method ends in logShow or logClickTarget, which read a timestamp from the
 * application component's time provider and drop the event when that timestamp is negative.
 * Otherwise they build the event and call m() on it. Click helpers differ only in the target
 * string and in whether a target id is passed; missing or empty ids are reported as "n/a".
 */
package ru.ok.lite.feedstat;

import android.text.TextUtils;

import ru.ok.android.onelog.k;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.model.Photo;
import ru.ok.lite.LiteApplication;

public class FeedStatLogger {

    private static long getCollectorTime() {
        return LiteApplication.getInstance().getAppComponent().getTimeProvider().getTimestamp();
    }

    /**
     * Shares its call chain with buildClickEvent; only the operation string and the attached
     * fields differ, here position, durationMs and feed_stat_info.
     */
    private static k buildDurationEvent(long time, int position, long duration, String info) {
        return k.a()
                .a("feed.stat.collector")
                .a(-1)
                .b("show")
                .b(1)
                .a(time)
                .a("position", position)
                .a("durationMs", duration)
                .a("feed_stat_info", info)
                .b();
    }

    private static k buildClickEvent(long time, int position, String target, String info, String targetId) {
        return k.a()
                .a("feed.stat.collector")
                .a(-1)
                .b("click")
                .b(1)
                .a(time)
                .a("position", position)
                .a("target", target)
                .a("feed_stat_info", info)
                .a("targetId", targetId)
                .b();
    }

    public static void logShow(int position, long durationMs, String info) {
        long time = getCollectorTime();
        // A negative timestamp means no event at all; a timestamp of zero is still logged.
        if (time < 0) return;
        buildDurationEvent(time, position, durationMs, info).m();
    }

    /**
     * Routes through logClickTarget with a null id, so these events always carry targetId "n/a".
     */
    private static void logClick(int position, String info, String target) {
        logClickTarget(position, info, target, null);
    }

    private static void logClickTarget(int position, String info, String target, String targetId) {
        long time = getCollectorTime();
        if (time < 0) return;
        // For example, logEvent(3, photo, "likeCount") arrives here with a null id and logs
        // targetId "n/a"; a non-empty id is logged as given.
        buildClickEvent(time, position, target, info, TextUtils.isEmpty(targetId) ? "n/a" : targetId).m();
    }

    public static void logMore(int position, Photo activeCard) {
        logEvent(position, activeCard, "content.more");
    }

    public static void logCollage(int position, Photo item, String targetId) {
        logContent(position, item, "content.collage", targetId);
    }

    public static void logContent(int position, Photo photo, String target, String targetId) {
        logClickTarget(position, photo.getFeedStatInfo(), target, targetId);
    }

    public static void logComment(int position, Photo item, Discussion discussion) {
        logCommentEvent(position, item, discussion, "comment");
    }

    private static void logCommentEvent(int position, Photo item, Discussion discussion, String comment2) {
        logEvent(position, item, comment2);
    }

    public static void logLike(int position, Photo photo, LikeInfo likeInfo) {
        // If likeInfo.liked is true the target is "unlike", otherwise "like"; either way the id
        // logged is "n/a".
        logLikeEvent(position, photo, likeInfo, likeInfo.liked ? "unlike" : "like");
    }

    private static void logLikeEvent(int position, Photo photo, LikeInfo likeInfo, String unlike) {
        logEvent(position, photo, unlike);
    }

    public static void logEntity(int position, Photo photo) {
        logEvent(position, photo, "entity1");
    }

    public static void logVideoPlay(int position, Photo photo, String targetId) {
        logContent(position, photo, "content.video.play", targetId);
    }

    public static void logLikeCount(int position, Photo item, LikeInfo likeInfo) {
        logEvent(position, item, "likeCount");
    }

    public static void logLinkExt(int position, Photo item, String targetId) {
        logContent(position, item, "content.linkExt", targetId);
    }

    /**
     * Reads the stat info from the photo first, so a null photo throws here before any timestamp
     * is taken.
     */
    public static void logEvent(int position, Photo item, String target) {
        logClick(position, item.getFeedStatInfo(), target);
    }
}
