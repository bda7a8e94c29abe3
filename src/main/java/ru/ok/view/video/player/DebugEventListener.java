package ru.ok.view.video.player;

import android.os.SystemClock;
import android.view.Surface;

import com.google.android.a.e_2;
import com.google.android.a.f.b.h;
import com.google.android.a.f.b.i;
import com.google.android.a.f.b.j;
import com.google.android.a.f.b.k;
import com.google.android.a.g.p;
import com.google.android.a.g.q;
import com.google.android.a.i.f;
import com.google.android.a.i.g;
import com.google.android.a.k_2;
import com.google.android.a.r;
import com.google.android.a.y;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import ru.ok.player.BasePlayerListener;

/**
 * Most callbacks are empty, and logEvent and logError have empty bodies, so the work done here
 * produces no output.
 */
class DebugEventListener extends BasePlayerListener {

    private static final NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
    private final long startElapsedMs;
    /**
     * One instance each is passed to every timeline.a(i, ...) call rather than a new one per
     * index.
     */
    private final y.b_2 window = new y.b_2();
    private final y.a_2 period = new y.a_2();

    static {
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    DebugEventListener() {
        startElapsedMs = SystemClock.elapsedRealtime();
    }

    /**
     * Entries are visited by index from 0 to metadata.a() - 1, so empty metadata runs no
     * iterations. An entry matching none of the listed types is skipped.
     */
    private void logTrackInfo(com.google.android.a.f.a_2 metadata, String prefix) {
        for (int i = 0; i < metadata.a(); i++) {
            com.google.android.a.f.a_2.a_3 entry = metadata.a(i);
            if (entry instanceof j) {
                j frame = (j) entry;
            } else if (entry instanceof k) {
                k frame = (k) entry;
            } else if (entry instanceof i) {
                i frame = (i) entry;
            } else if (entry instanceof com.google.android.a.f.b.f) {
                com.google.android.a.f.b.f frame = (com.google.android.a.f.b.f) entry;
            } else if (entry instanceof com.google.android.a.f.b.a_2) {
                com.google.android.a.f.b.a_2 frame = (com.google.android.a.f.b.a_2) entry;
            } else if (entry instanceof com.google.android.a.f.b.e) {
                com.google.android.a.f.b.e frame = (com.google.android.a.f.b.e) entry;
            } else if (entry instanceof h) {
                h frame = (h) entry;
            } else if (entry instanceof com.google.android.a.f.a.a_2) {
                com.google.android.a.f.a.a_2 frame = (com.google.android.a.f.a.a_2) entry;
            }
        }
    }

    /**
     * Adaptive support is only labelled for groups of two or more tracks. Values 0, 8 and 16 map
     * to labels, and any other value gives "?".
     */
    private static String adaptiveSupportLabel(int groupLength, int adaptiveSupport) {
        if (groupLength < 2) {
            return "N/A";
        }
        switch (adaptiveSupport) {
            case 0:
                return "NO";
            case 8:
                return "YES_NOT_SEAMLESS";
            case 16:
                return "YES";
            default:
                return "?";
        }
    }

    /**
     * Gives "[X]" only when a selection exists, its f() is this very group (identity, not equals),
     * and selection.c(trackIndex) is not -1. A null selection gives "[ ]".
     */
    private static String trackSupportLabel(f selection, p group, int trackIndex) {
        return formatFlag(selection != null && selection.f() == group && selection.c(trackIndex) != -1);
    }

    /**
     * Value 2 and any other unlisted value give "?".
     */
    private static String formatFormatSupport(int formatSupport) {
        switch (formatSupport) {
            case 0:
                return "NO";
            case 1:
                return "NO_UNSUPPORTED_TYPE";
            case 3:
                return "NO_EXCEEDS_CAPABILITIES";
            case 4:
                return "YES";
            default:
                return "?";
        }
    }

    private static String formatFlag(boolean isFlagSet) {
        return isFlagSet ? "[X]" : "[ ]";
    }

    // Logging is disabled.
    private void logEvent(String event) {
    }

    /**
     * Builds class name + '.' + message. A null message is concatenated as "null", e.g.
     * "java.io.IOException.null".
     */
    private String describeException(Exception ex) {
        return ex.getClass().getName() + '.' + ex.getMessage();
    }

    // Logging is disabled.
    private void logError(String operation, Exception ex) {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int audioSessionId) {
    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void a(int droppedFrames, long elapsedMs) {
    }

    @Override
    public void a(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    @Override
    public void a(int trackType, k_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {
    }

    @Override
    public void a(Surface surface) {
    }

    @Override
    public void a(com.google.android.a.b.d_2 decoderCounters) {
    }

    @Override
    public void a(e_2 exception) {
        logEvent("onPlayerError." + describeException(exception));
    }

    @Override
    public void a(com.google.android.a.f.a_2 metadata) {
        logTrackInfo(metadata, "  ");
    }

    // Walks the mapped track info; the computed labels are not logged.
    @Override
    public void a(q trackGroupArray, g trackSelections) {
        com.google.android.a.i.e.a_2 mappedTrackInfo;
        q trackGroups;
        // Runs only when the inherited trackSelector is non-null and its a() returns non-null.
        if (this.trackSelector != null && (mappedTrackInfo = this.trackSelector.a()) != null) {
            // Index i is used for both mappedTrackInfo.a(i) and trackSelections.a(i), so the two
            // must share the same ordering.
            for (int i = 0; i < mappedTrackInfo.a; i++) {
                q trackGroups2 = mappedTrackInfo.a(i);
                f selection2 = trackSelections.a(i);
                // Empty track group arrays skip both the per-group pass and the metadata lookup.
                if (trackGroups2.b > 0) {
                    int j = 0;
                    while (j < trackGroups2.b) {
                        p group = trackGroups2.a(j);
                        adaptiveSupportLabel(group.a, mappedTrackInfo.a(i, j, false));
                        for (int k = 0; k < group.a; k++) {
                            trackSupportLabel(selection2, group, k);
                            formatFormatSupport(mappedTrackInfo.a(i, j, k));
                        }
                        j++;
                    }
                    if (selection2 != null) {
                        // Reuses j once the group loop is done. Stops at the first format whose d
                        // is non-null, so at most one metadata block is walked per selection.
                        for (j = 0; j < selection2.g(); j++) {
                            com.google.android.a.f.a_2 metadata = selection2.a(j).d;
                            if (metadata != null) {
                                logTrackInfo(metadata, "      ");
                                break;
                            }
                        }
                    }
                }
            }
            // A second pass over mappedTrackInfo.a() with a fixed "[ ]" flag and support value 0
            // for every track.
            trackGroups = mappedTrackInfo.a();
            if (trackGroups.b > 0) {
                for (int i2 = 0; i2 < trackGroups.b; i2++) {
                    p group = trackGroups.a(i2);
                    for (int j2 = 0; j2 < group.a; j2++) {
                        formatFlag(false);
                        formatFormatSupport(0);
                    }
                }
            }
        }
    }

    @Override
    public void a(com.google.android.a.j.j dataSpec, int dataType, int trackType, k_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs) {
    }

    @Override
    public void a(com.google.android.a.j.j dataSpec, int dataType, int trackType, k_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
    }

    @Override
    public void a(com.google.android.a.j.j dataSpec, int dataType, int trackType, k_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, IOException error, boolean wasCanceled) {
        logError("loadError", error);
        logEvent("onLoadError." + describeException(error));
    }

    @Override
    public void a(k_2 format) {
    }

    @Override
    public void a(r playbackParameters) {
    }

    @Override
    public void a(y timeline, Object manifest) {
        // Visits at most the first three periods and windows. min keeps short timelines in range,
        // e.g. 1 period gives 1 call, 10 give 3, and 0 give none.
        int periodCount = timeline.c();
        int windowCount = timeline.b();
        int i = 0;
        while (i < Math.min(periodCount, 3)) {
            timeline.a(i, this.period);
            i++;
        }
        i = 0;
        while (i < Math.min(windowCount, 3)) {
            timeline.a(i, this.window);
            i++;
        }
    }

    @Override
    public void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void b(com.google.android.a.b.d_2 decoderCounters) {
    }

    @Override
    public void b(com.google.android.a.j.j dataSpec, int dataType, int trackType, k_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
    }

    @Override
    public void b(k_2 format) {
    }

    @Override
    public void b(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void b_(int reason) {
    }

    @Override
    public void c(com.google.android.a.b.d_2 decoderCounters) {
    }

    @Override
    public void d(com.google.android.a.b.d_2 decoderCounters) {
    }
}
