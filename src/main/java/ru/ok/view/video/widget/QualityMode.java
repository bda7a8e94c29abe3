package ru.ok.view.video.widget;

import android.text.TextUtils;

import java.util.Comparator;

import ru.ok.b.videoserial.VideoInfo;

/**
 * Playback qualities of a video. The progressive modes carry the height of their picture; the
 * adaptive modes (Auto is DASH, Hls and Live_Hls are HLS playlists) have height 0. Each mode knows
 * which URL of a VideoInfo plays it.
 */
public enum QualityMode {
    _144p(144),
    _240p(240),
    _360p(360),
    _480p(480),
    _720p(720),
    _1080p(1080),
    _1440p(1440),
    _2160p(2160),
    Auto(0),
    Hls(0),
    Live_Hls(0);

    /**
     * Height assumed for the picture when the view has no size yet or the network is slow.
     */
    private static final int DEFAULT_HEIGHT = 360;

    public final int height;

    QualityMode(int height) {
        this.height = height;
    }

    /**
     * The URL of the video in this quality, or null when the video has none.
     */
    public String urlFor(VideoInfo video) {
        if (video == null) {
            return null;
        }
        switch (this) {
            case _144p:
                return video.urlTiny;
            case _240p:
                return video.urlMobile;
            case _360p:
                return video.urlLow;
            case _480p:
                return video.urlSd;
            case _720p:
                return video.urlHd;
            case _1080p:
                return video.urlFullHd;
            case _1440p:
                return video.urlQuadHd;
            case _2160p:
                return video.urlUltraHd;
            case Auto:
                return video.urlDash;
            case Hls:
                return video.urlHls;
            case Live_Hls:
                return video.urlLiveHls;
        }
        return null;
    }

    public boolean supports(VideoInfo video) {
        return !TextUtils.isEmpty(urlFor(video));
    }

    /**
     * Orders the modes so that the best one for a view whose smaller side is size pixels compares
     * greatest: the lowest quality that still covers the size, or else the highest one below it.
     * null compares lowest of all. A size of 0 (no layout yet) falls back to the default order.
     */
    public static Comparator<QualityMode> comparatorFor(final int size) {
        if (size <= 0) {
            return defaultComparator();
        }
        return new Comparator<QualityMode>() {
            @Override
            public int compare(QualityMode a, QualityMode b) {
                return Integer.compare(rank(a, size), rank(b, size));
            }
        };
    }

    /**
     * Prefers the quality nearest to 360p; on equal distance the lower one wins.
     */
    public static Comparator<QualityMode> defaultComparator() {
        return new Comparator<QualityMode>() {
            @Override
            public int compare(QualityMode a, QualityMode b) {
                return Integer.compare(nearness(a), nearness(b));
            }
        };
    }

    private static int rank(QualityMode mode, int size) {
        if (mode == null) {
            return Integer.MIN_VALUE;
        }
        // Qualities that cover the size rank above all others, the smallest of them first.
        if (mode.height >= size) {
            return Integer.MAX_VALUE / 2 - mode.height;
        }
        return mode.height;
    }

    private static int nearness(QualityMode mode) {
        if (mode == null) {
            return Integer.MIN_VALUE;
        }
        int distance = Math.abs(mode.height - DEFAULT_HEIGHT);
        return -(distance * 2 + (mode.height > DEFAULT_HEIGHT ? 1 : 0));
    }
}
