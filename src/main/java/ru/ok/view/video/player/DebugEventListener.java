/*
 * A player listener used for debugging that turns event data into text labels. Most callbacks are
 * empty. The metadata, track-change and timeline callbacks walk their data through the static
 * label helpers and a shared two-digit NumberFormat. Error callbacks route through
 * describeException into the empty logEvent and logError helpers. The only per-instance state is
 * the construction time and one reused Timeline.Window and Period. onTracksChanged also depends on
 * the trackSelector inherited from BasePlayerListener.
 */
package ru.ok.view.video.player;

import android.os.SystemClock;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import ru.ok.player.BasePlayerListener;

class DebugEventListener extends BasePlayerListener {

    /**
     * This is static, so it is shared by every instance and configured once by the static block
     * below.
     */
    private static final NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
    /**
     * This is read once in the constructor from SystemClock.elapsedRealtime(), which counts from
     * boot and includes time spent in deep sleep.
     */
    private final long startElapsedMs;
    /**
     * One instance each is passed to every timeline.getPeriod/getWindow(i, ...) call rather than a
     * new one per index.
     */
    private final Timeline.Window window = new Timeline.Window();
    private final Timeline.Period period = new Timeline.Period();

    static {
        // These settings give exactly two fraction digits and no grouping separators, so 1234.5
        // formats as "1234.50" rather than "1,234.5".
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    DebugEventListener() {
        startElapsedMs = SystemClock.elapsedRealtime();
    }

    /**
     * Entries are visited by index from 0 to metadata.length() - 1, so empty metadata runs no
     * iterations. An entry matching none of the listed types is skipped.
     */
    private void logTrackInfo(Metadata metadata, String prefix) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame frame = (TextInformationFrame) entry;
            } else if (entry instanceof UrlLinkFrame) {
                UrlLinkFrame frame = (UrlLinkFrame) entry;
            } else if (entry instanceof PrivFrame) {
                PrivFrame frame = (PrivFrame) entry;
            } else if (entry instanceof com.google.android.exoplayer2.metadata.id3.GeobFrame) {
                com.google.android.exoplayer2.metadata.id3.GeobFrame frame = (com.google.android.exoplayer2.metadata.id3.GeobFrame) entry;
            } else if (entry instanceof com.google.android.exoplayer2.metadata.id3.ApicFrame) {
                com.google.android.exoplayer2.metadata.id3.ApicFrame frame = (com.google.android.exoplayer2.metadata.id3.ApicFrame) entry;
            } else if (entry instanceof com.google.android.exoplayer2.metadata.id3.CommentFrame) {
                com.google.android.exoplayer2.metadata.id3.CommentFrame frame = (com.google.android.exoplayer2.metadata.id3.CommentFrame) entry;
            } else if (entry instanceof Id3Frame) {
                Id3Frame frame = (Id3Frame) entry;
            } else if (entry instanceof com.google.android.exoplayer2.metadata.emsg.EventMessage) {
                com.google.android.exoplayer2.metadata.emsg.EventMessage frame = (com.google.android.exoplayer2.metadata.emsg.EventMessage) entry;
            }
        }
    }

    /**
     * A group needs at least two tracks to adapt between. For example, a group of 3 with support 8
     * gives "YES_NOT_SEAMLESS", a group of 1 gives "N/A" whatever the support value, and an
     * unlisted value such as 4 gives "?".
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
     * Gives "[X]" only when a selection exists, its getTrackGroup() is this very group (identity,
     * not equals), and selection.indexOf(trackIndex) is not -1. A null selection gives "[ ]".
     */
    private static String trackSupportLabel(TrackSelection selection, TrackGroup group, int trackIndex) {
        return formatFlag(selection != null && selection.getTrackGroup() == group && selection.indexOf(trackIndex) != -1);
    }

    /**
     * Only 0, 1, 3 and 4 have labels, so 2 or any other value falls to "?". For example, 4 gives
     * "YES" and 3 gives "NO_EXCEEDS_CAPABILITIES".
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

    private String describeException(Exception ex) {
        // The result is the class name, a dot and the message. A null message is appended as the
        // text "null", so a bare ConnectException gives "java.net.ConnectException.null".
        return ex.getClass().getName() + '.' + ex.getMessage();
    }

    // Logging is disabled.
    private void logError(String operation, Exception ex) {
    }

    /**
     * Each empty override below accepts its event and does nothing with it.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
    }


    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public void onDroppedFrames(int droppedFrames, long elapsedMs) {
    }

    @Override
    public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {
    }

    @Override
    public void onAudioEnabled(DecoderCounters decoderCounters) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception) {
        // ExoPlaybackException is an Exception, so it goes through the same describeException
        // formatting as load errors.
        logEvent("onPlayerError." + describeException(exception));
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // The two-space prefix marks top-level metadata, as against the deeper prefix used in
        // onTracksChanged.
        logTrackInfo(metadata, "  ");
    }

    // Walks the mapped track info; the computed labels are not logged.
    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        TrackGroupArray trackGroups;
        // Runs only when the inherited trackSelector is non-null and its getCurrentMappedTrackInfo()
        // returns non-null.
        if (this.trackSelector != null && (mappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo()) != null) {
            // Index i is used for both mappedTrackInfo.getTrackGroups(i) and trackSelections.get(i),
            // so the two must share the same ordering.
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                TrackGroupArray trackGroups2 = mappedTrackInfo.getTrackGroups(i);
                // This may be null when a renderer has nothing selected. trackSupportLabel and the
                // null check below both handle that case.
                TrackSelection selection2 = trackSelections.get(i);
                // A renderer with no track groups is skipped entirely, including its selection's
                // metadata.
                if (trackGroups2.length > 0) {
                    int j = 0;
                    while (j < trackGroups2.length) {
                        TrackGroup group = trackGroups2.get(j);
                        adaptiveSupportLabel(group.length, mappedTrackInfo.getAdaptiveSupport(i, j, false));
                        for (int k = 0; k < group.length; k++) {
                            // For example, in a group of 3 tracks where the selection holds only
                            // track 1, the flags come out "[ ]", "[X]", "[ ]".
                            trackSupportLabel(selection2, group, k);
                            formatFormatSupport(mappedTrackInfo.getTrackSupport(i, j, k));
                        }
                        j++;
                    }
                    if (selection2 != null) {
                        // Reuses j once the group loop is done. Stops at the first format whose
                        // metadata is non-null, so at most one metadata block is walked per selection.
                        for (j = 0; j < selection2.length(); j++) {
                            Metadata metadata = selection2.getFormat(j).metadata;
                            if (metadata != null) {
                                logTrackInfo(metadata, "      ");
                                break;
                            }
                        }
                    }
                }
            }
            // A second pass over mappedTrackInfo.getUnmappedTrackGroups() with a fixed "[ ]" flag
            // and support value 0 for every track.
            trackGroups = mappedTrackInfo.getUnmappedTrackGroups();
            // Unmapped groups are tracks no renderer can take, so none can be selected. That is
            // why the flag is fixed at false and the support at 0.
            if (trackGroups.length > 0) {
                for (int i2 = 0; i2 < trackGroups.length; i2++) {
                    TrackGroup group = trackGroups.get(i2);
                    for (int j2 = 0; j2 < group.length; j2++) {
                        formatFlag(false);
                        formatFormatSupport(0);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // Both helpers get the same IOException. wasCanceled does not change the handling.
        logError("loadError", error);
        logEvent("onLoadError." + describeException(error));
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // At most the first 3 periods and the first 3 windows are fetched. For example, 5 periods
        // visit indices 0 to 2, and an empty timeline runs neither loop. Each fetch overwrites the
        // single reused Period or Window.
        int periodCount = timeline.getPeriodCount();
        int windowCount = timeline.getWindowCount();
        int i = 0;
        while (i < Math.min(periodCount, 3)) {
            timeline.getPeriod(i, this.period);
            i++;
        }
        i = 0;
        while (i < Math.min(windowCount, 3)) {
            timeline.getWindow(i, this.window);
            i++;
        }
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onAudioDisabled(DecoderCounters decoderCounters) {
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onRepeatModeChanged(int reason) {
    }

    @Override
    public void onVideoEnabled(DecoderCounters decoderCounters) {
    }

    @Override
    public void onVideoDisabled(DecoderCounters decoderCounters) {
    }
}
