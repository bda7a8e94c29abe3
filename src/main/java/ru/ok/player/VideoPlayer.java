/*
 * Wraps a SimpleExoPlayer for one media source and fans its events out to VideoPlayerListeners.
 * The create factories either take a ready MediaSource or build one from a URL by content type,
 * wiring in a bandwidth meter that reports samples on a shared background thread. prepare
 * registers the caller's listener and this object, reports the initial state, then prepares the
 * source; release tears that down. onTracksChanged rebuilds the quality labels that getTrackNames
 * returns, and getSelectedTrackIndex indexes into the same list, where 0 is the leading "Auto"
 * entry.
 */
package ru.ok.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Pair;
import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import ru.ok.view.video.widget.PlayerSourceFactory;
import ru.ok.view.video.widget.QualityMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayer implements Player.EventListener, VideoListener {

    /**
     * Near-16:9 width/height pairs that describeResolution matches formats against, filled in by
     * the static block.
     */
    private final static List<Pair<Integer, Integer>> resolutions;
    /**
     * One background HandlerThread shared by every meter from createBandwidthMeter, started by the
     * first createHandler call.
     */
    private static HandlerThread bandwidthThread;

    private final MediaSource mediaSource;
    private final DefaultTrackSelector trackSelector;
    private final SimpleExoPlayer player;
    /**
     * The caller's multi-interface listener; only its Player.EventListener side is registered with
     * the player, in prepare.
     */
    private final BasePlayerListener listener;
    private final MediaControlAdapter playerControl;
    /**
     * Rebuilt on each onTracksChanged as "Auto" followed by one label per track of the first video
     * track group, so position i+1 names track i.
     */
    private final List<String> trackNames = new ArrayList<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners during a callback without
     * disturbing the loop in progress.
     */
    private final CopyOnWriteArrayList<VideoPlayerListener> listeners;
    /**
     * Builds, for each definition, a FixedTrackSelection pinned to the definition's first track,
     * so a selection made by it never switches adaptively.
     */
    private final ExoTrackSelection.Factory bandwidthEventListener = (definitions, meter, mediaPeriodId, timeline) ->
            TrackSelectionUtil.createTrackSelectionsForDefinitions(definitions, definition -> new FixedTrackSelection(definition.group, definition.tracks[0]));
    /**
     * Last playWhenReady and playback state passed to listeners; notifyStateChanged compares
     * against these to drop repeats.
     */
    private boolean lastPlaying;
    private int playbackState;

    /**
     * Set by onTracksChanged to the video renderer found and its track groups; videoTrackGroup
     * goes back to null when no video renderer has tracks, while the index keeps its last value.
     */
    private int videoRendererIndex;
    private TrackGroupArray videoTrackGroup = null;


    private VideoPlayer(
            Context context,
            MediaSource mediaSource,
            BasePlayerListener listener,
            DefaultTrackSelector trackSelector,
            DefaultBandwidthMeter bandwidthMeter) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.mediaSource = mediaSource;
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // The default selector gets a fresh meter, without the background handler and
        // BandwidthListener that createBandwidthMeter attaches.
        if (trackSelector == null) {
            trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
            bandwidthMeter = new DefaultBandwidthMeter();
        }
        this.trackSelector = trackSelector;
        // Starting from state 1 with lastPlaying false means the first notifyStateChanged reports
        // only if the player differs from that pair.
        this.playbackState = 1;
        this.player = new SimpleExoPlayer.Builder(context).setTrackSelector(this.trackSelector).setBandwidthMeter(bandwidthMeter).build();
        this.playerControl = new MediaControlAdapter(player);
        this.listener = listener;
        if (listener != null) {
            // After the null check this parameter equals this.trackSelector, so the listener sees
            // the selector the player uses.
            listener.setTrackSelector(trackSelector);
        }
    }

    /**
     * Relies on the constructor's defaults: a new adaptive DefaultTrackSelector and a plain
     * DefaultBandwidthMeter with no sample listener.
     */
    public static VideoPlayer create(Context context, MediaSource mediaSource, BasePlayerListener listener) {
        return new VideoPlayer(context, mediaSource, listener, null, null);
    }

    /**
     * The same meter instance goes to the data source factory and to the player, whose adaptive
     * selection reads it.
     */
    public static VideoPlayer create(Context context, String playbackUrl, BasePlayerListener listener) {
        String userAgent = Util.getUserAgent(context, "Exo-VideoApp");
        DefaultBandwidthMeter bandwidthMeter = createBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent, bandwidthMeter);
        HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
        // An HLS playlist plays as HLS; the DASH and progressive (mp4 quality) URLs that VideoUrlExtractor
        // also hands over get the source PlayerSourceFactory makes for their kind.
        Uri uri = Uri.parse(playbackUrl);
        int type = Util.inferContentType(uri);
        MediaSource mediaSource = type == C.TYPE_HLS ? mediaSourceFactory.createMediaSource(uri)
                : PlayerSourceFactory.createMediaSource(context, type == C.TYPE_DASH ? QualityMode.Auto : QualityMode._360p, uri);
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // Passing a non-null selector skips the constructor's default branch, so the player keeps
        // the meter that carries BandwidthListener.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);

        return new VideoPlayer(context, mediaSource, listener, trackSelector, bandwidthMeter);
    }

    /**
     * Each call makes a new meter and a new Handler, but every such handler runs on the one
     * bandwidthThread, so BandwidthListener callbacks from all these meters run one after another
     * there.
     */
    public static DefaultBandwidthMeter createBandwidthMeter() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        bandwidthMeter.addEventListener(createHandler(), new BandwidthListener());
        return bandwidthMeter;
    }
    
    public void setVolume(float level) {
        player.setVolume(level);
    }

    /**
     * Passes the position straight to ExoPlayer, without the clamping that
     * MediaControlAdapter.seekTo applies.
     */
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void setVideoSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    public void addListener(VideoPlayerListener listener) {
        // The list accepts duplicates, so a listener added twice is called twice per event, and
        // remove drops one occurrence at a time.
        listeners.add(listener);
    }

    public void removeListener(VideoPlayerListener listener) {
        listeners.remove(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Reads both values from the player rather than from callback arguments. Example: from the
     * initial (false, 1), setPlayWhenReady(true) leads here through onPlayerStateChanged and
     * listeners get (true, state) once; a later callback with the same pair is dropped.
     */
    private void notifyStateChanged() {
        boolean playing = player.getPlayWhenReady();
        int state = player.getPlaybackState();
        if (lastPlaying != playing || playbackState != state) {
            for (VideoPlayerListener listener : listeners) {
                listener.onStateChanged(playing, state);
            }
            // The stored pair is updated only after every listener returns, so if a listener
            // throws, the next call compares against the old pair and reports again.
            lastPlaying = playing;
            playbackState = state;
        }
    }

    private void attachListeners() {
        if (listener != null) {
            // The cast picks the Player.EventListener overload; the listener's audio, video,
            // metadata and media-source sides are not registered here.
            player.addListener((Player.EventListener) listener);
        }
    }

    /**
     * The event listener is removed by instance. ExoPlayer 2.14 has no player slot for the audio
     * and video renderer debug listeners, so those are neither set nor cleared.
     */
    private void detachListeners() {
        if (listener != null) {
            player.removeListener((Player.EventListener) listener);
        }
    }

    public void setMuted(boolean isMuted) {
        // Unmuting sets volume 1.0, not any level set earlier through setVolume.
        if (isMuted) {
            setVolume(0.0f);
        } else {
            setVolume(1.0f);
        }
    }

    public MediaController.MediaPlayerControl getPlayerControl() {
        return playerControl;
    }

    /**
     * Listeners go on before player.prepare so the state changes it triggers reach
     * notifyStateChanged.
     */
    public void prepare() {
        attachListeners();
        player.addListener((Player.EventListener) this);
        player.addVideoListener(this);

        // Reports the current pair right away if it differs from the initial (false, 1).
        notifyStateChanged();
        player.prepare(mediaSource);
    }

    /**
     * Undoes the registrations made in prepare, after player.release().
     */
    public void release() {
        player.release();
        player.removeVideoListener(this);
        player.removeListener((Player.EventListener) this);
        detachListeners();
    }

    public void stop() {
        player.stop();
    }

    public String[] getTrackNames() {
        // Returns a new array on each call, empty until onTracksChanged finds labelled video
        // tracks.
        String[] result = new String[trackNames.size()];
        return trackNames.toArray(result);
    }

    public int getSelectedTrackIndex() {
        DefaultTrackSelector.SelectionOverride override = trackSelector.getParameters().getSelectionOverride(videoRendererIndex, videoTrackGroup);
        // Adds 1 to line up with getTrackNames: with no override the result is 0, the "Auto"
        // entry, and an override on track 2 gives 3, that track's label.
        return override != null && override.tracks.length > 0 ? override.tracks[0] + 1 : 0;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Cleared first, so switching to a source with no video tracks leaves no stale labels.
        trackNames.clear();
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        videoTrackGroup = null;
        int rendererCount = trackInfo == null ? 0 : trackInfo.getRendererCount();
        // If several renderers report type 2 with tracks, the last one in renderer order wins,
        // since each match overwrites the fields.
        for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
            TrackGroupArray rendererTrackGroups = trackInfo.getTrackGroups(rendererIndex);
            if (rendererTrackGroups.length != 0) {
                int trackType = player.getRendererType(rendererIndex);
                switch (trackType) {
                    // video renderer
                    case 2:
                        videoRendererIndex = rendererIndex;
                        videoTrackGroup = rendererTrackGroups;
                        break;
                    default:
                        break;
                }
            }
        }
        if (videoTrackGroup != null) {
            // Only the first group of the video renderer is labelled, and the length check above
            // ensures get(0) exists; an empty group returns early, leaving the list empty without
            // "Auto".
            TrackGroup group = videoTrackGroup.get(0);
            if (group == null || group.length == 0) {
                return;
            }
            for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
                String trackName = describeResolution(group.getFormat(trackIndex));
                trackNames.add(trackName);
            }
        }
        // Labels stay in format order, so tracks labelled 720 and 1080 give Auto, 720, 1080.
        if (trackNames.size() > 0) {
            trackNames.add(0, "Auto");
        }
    }

    @Override
    public void onLoadingChanged(boolean scrubbing) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The ExoPlaybackException is passed to each listener as a plain Exception.
        for (VideoPlayerListener listener : listeners) {
            listener.onError(error);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The arguments are ignored; notifyStateChanged re-reads the player, so every state report
        // goes through the one dedupe check.
        notifyStateChanged();
    }


    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        for (VideoPlayerListener listener : listeners) {
            listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    @Override
    public void onRepeatModeChanged(int value) {

    }

    private static Handler createHandler() {
        // The thread is started once at background priority; later calls only wrap its looper in a
        // new Handler.
        if (bandwidthThread == null) {
            bandwidthThread = new HandlerThread("ExoBandwidthMeter", Process.THREAD_PRIORITY_BACKGROUND);
            bandwidthThread.start();
        }
        return new Handler(bandwidthThread.getLooper());
    }

    /**
     * In onStateChanged, playing is ExoPlayer's playWhenReady flag rather than whether frames
     * advance, and state is the player's raw playback state.
     */
    public interface VideoPlayerListener {

        void onVideoSizeChanged(int width, int height, int rotation, float pixelWidthHeightRatio);

        void onError(Exception error);

        void onStateChanged(boolean playing, int state);
    }

    /**
     * Labels a format by height. 1280x720 is in the table and gives "720". A format wider than
     * 16:9 takes the table height for its width, so 1920x800 gives "1080"; with no width match,
     * 1000x400 gives 1000/(16/9) = 562.5, cut to "562". A format no wider than 16:9, such as
     * portrait 720x1280, keeps its own height, "1280".
     */
    private static String describeResolution(Format format) {
        int width = format.width;
        int height = format.height;
        for (Pair<Integer, Integer> res : resolutions) {
            // res.first and res.second are Integer, and comparing them with the int fields unboxes
            // them, so this compares values, not references.
            if (res.first == width && res.second == height) {
                return String.valueOf(height);
            }
        }
        final float aspect = (float) width / height;
        final float baseAspect = 16.0f / 9.0f;
        if (aspect > baseAspect) {
            for (Pair<Integer, Integer> res : resolutions) {
                if (res.first == width) {
                    return String.valueOf(res.second);
                }
            }
            return String.valueOf((int) (width / baseAspect));
        } else {
            return String.valueOf(height);
        }
    }

    static {
        // Eight sizes from 256x144 to 3840x2160, wrapped unmodifiable so the shared static list
        // cannot change.
        resolutions = Collections.unmodifiableList(Arrays.asList(
                Pair.create(256, 144),
                Pair.create(426, 240),
                Pair.create(640, 360),
                Pair.create(853, 480),
                Pair.create(1280, 720),
                Pair.create(1920, 1080),
                Pair.create(2560, 1440),
                Pair.create(3840, 2160)
        ));
    }
}
