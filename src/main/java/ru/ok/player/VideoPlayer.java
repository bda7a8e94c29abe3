package ru.ok.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Pair;
import android.view.Surface;
import android.widget.MediaController;

import com.google.android.a.a.e;
import com.google.android.a.e_2;
import com.google.android.a.f_2;
import com.google.android.a.g.c.j;
import com.google.android.a.g.i;
import com.google.android.a.g.p;
import com.google.android.a.g.q;
import com.google.android.a.g_2;
import com.google.android.a.i.f;
import com.google.android.a.j.l;
import com.google.android.a.j.n;
import com.google.android.a.k.v;
import com.google.android.a.k_2;
import com.google.android.a.l.g;
import com.google.android.a.r;
import com.google.android.a.s;
import com.google.android.a.x;
import com.google.android.a.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards errors, size changes and state changes to registered VideoPlayerListeners, and builds
 * the track name list shown for video quality choice.
 */
public class VideoPlayer implements f_2.a_2, x.b_2 {

    /**
     * Known width and height pairs checked by describeResolution. The list order decides which
     * height wins in the width-only lookup.
     */
    private final static List<Pair<Integer, Integer>> resolutions;
    /**
     * One thread shared by every meter from createBandwidthMeter. It is started on first use and
     * never quit here.
     */
    private static HandlerThread bandwidthThread;

    private final i mediaSource;
    private final com.google.android.a.i.c_2 trackSelector;
    private final x player;
    private final BasePlayerListener listener;
    private final MediaControlAdapter playerControl;
    private final List<String> trackNames = new ArrayList<>();
    /**
     * Copy-on-write lets a listener add or remove itself while a notification loop is iterating.
     */
    private final CopyOnWriteArrayList<VideoPlayerListener> listeners;
    private final f.a_2 bandwidthEventListener = new com.google.android.a.i.d_2.a_2();
    private boolean lastPlaying;
    /**
     * Compared with lastPlaying (false) in notifyStateChanged, so the first call fires only if the
     * player reports a different pair.
     */
    private int playbackState;

    /**
     * Only meaningful while videoTrackGroup is non-null.
     */
    private int videoRendererIndex;
    private q videoTrackGroup = null;


    private VideoPlayer(
            Context context,
            i mediaSource,
            BasePlayerListener listener,
            com.google.android.a.i.c_2 trackSelector) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.mediaSource = mediaSource;
        com.google.android.a.i.a_2.a_3 adaptiveTrackSelectionFactory = new com.google.android.a.i.a_2.a_3(new l());
        // The default selector gets a fresh l, without the background handler and
        // BandwidthListener that createBandwidthMeter attaches.
        if (trackSelector == null) {
            trackSelector = new com.google.android.a.i.c_2(adaptiveTrackSelectionFactory);
        }
        this.trackSelector = trackSelector;
        this.playbackState = 1;
        this.player = g_2.a(context, this.trackSelector);
        this.playerControl = new MediaControlAdapter(player);
        this.listener = listener;
        if (listener != null) {
            listener.setTrackSelector(trackSelector);
        }
    }

    public static VideoPlayer create(Context context, i mediaSource, BasePlayerListener listener) {
        return new VideoPlayer(context, mediaSource, listener, null);
    }

    /**
     * The same meter instance goes to the data source factory and to the adaptive selection
     * factory.
     */
    public static VideoPlayer create(Context context, String playbackUrl, BasePlayerListener listener) {
        String userAgent = v.a(context, "Exo-VideoApp");
        l bandwidthMeter = createBandwidthMeter();
        n dataSourceFactory = new n(context, userAgent, bandwidthMeter);
        j.a_2 mediaSourceFactory = new j.a_2(dataSourceFactory);
        j mediaSource = mediaSourceFactory.a(Uri.parse(playbackUrl));
        com.google.android.a.i.a_2.a_3 adaptiveTrackSelectionFactory = new com.google.android.a.i.a_2.a_3(bandwidthMeter);
        com.google.android.a.i.c_2 trackSelector = new com.google.android.a.i.c_2(adaptiveTrackSelectionFactory);

        return new VideoPlayer(context, mediaSource, listener, trackSelector);
    }

    /**
     * Each call builds a new meter, but all of them post to the one shared bandwidth thread.
     */
    public static l createBandwidthMeter() {
        return new l(createHandler(), new BandwidthListener());
    }
    
    public void setVolume(float level) {
        player.a(level);
    }

    public void seekTo(long positionMs) {
        player.a(positionMs);
    }

    public void setVideoSurface(Surface surface) {
        player.a(surface);
    }

    public void addListener(VideoPlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(VideoPlayerListener listener) {
        listeners.remove(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.a(playWhenReady);
    }

    /**
     * Fires only when the playing flag or the state changed, so repeated identical callbacks are
     * collapsed. The stored pair is updated after the loop.
     */
    private void notifyStateChanged() {
        boolean playing = player.b();
        int state = player.a();
        if (lastPlaying != playing || playbackState != state) {
            for (VideoPlayerListener listener : listeners) {
                listener.onStateChanged(playing, state);
            }
            lastPlaying = playing;
            playbackState = state;
        }
    }

    private void attachListeners() {
        if (listener != null) {
            player.a((s.a_2) listener);
            player.a((e) listener);
            player.a((g) listener);
        }
    }

    /**
     * The e and g slots are cleared by passing null, while the s.a_2 listener is removed by
     * instance.
     */
    private void detachListeners() {
        if (listener != null) {
            player.b((s.a_2) listener);
            player.a((e) null);
            player.a((g) null);
        }
    }

    /**
     * Unmuting always sets volume 1; a level set earlier through setVolume is not restored.
     */
    public void setMuted(boolean isMuted) {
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
     * The listeners are attached and the current state is reported before the media source is
     * handed to the player.
     */
    public void prepare() {
        attachListeners();
        player.a((s.a_2) this);
        player.b((x.b_2) this);

        notifyStateChanged();
        player.a(mediaSource);
    }

    /**
     * Undoes the registrations made in prepare, after player.d().
     */
    public void release() {
        player.d();
        player.b((x.b_2) null);
        player.b((s.a_2) this);
        detachListeners();
    }

    public void stop() {
        player.c();
    }

    /**
     * Returns a copy. Index 0 is "Auto" whenever the list is non-empty.
     */
    public String[] getTrackNames() {
        String[] result = new String[trackNames.size()];
        return trackNames.toArray(result);
    }

    /**
     * Uses getTrackNames indexes. 0 means no override ("Auto"); otherwise the first overridden
     * track plus 1, so an override on track 2 returns 3.
     */
    public int getSelectedTrackIndex() {
        com.google.android.a.i.e.b_2 override = trackSelector.b(videoRendererIndex, videoTrackGroup);
        return override != null && override.c.length > 0 ? override.c[0] + 1 : 0;
    }

    /**
     * Rebuilds the names on every call. If several renderers report type 2 with groups, the last
     * one wins.
     */
    @Override
    public void a(q trackGroups, com.google.android.a.i.g trackSelections) {
        trackNames.clear();
        com.google.android.a.i.e.a_2 trackInfo = trackSelector.a();
        videoTrackGroup = null;
        // Null track info counts as zero renderers and leaves the list empty.
        int rendererCount = trackInfo == null ? 0 : trackInfo.a;
        for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
            q rendererTrackGroups = trackInfo.a(rendererIndex);
            if (rendererTrackGroups.b != 0) {
                int trackType = player.a(rendererIndex);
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
            // Only the first group of the video renderer is listed. A missing or empty group
            // returns early, so no "Auto" entry is added.
            p group = videoTrackGroup.a(0);
            if (group == null || group.a == 0) {
                return;
            }
            for (int trackIndex = 0; trackIndex < group.a; ++trackIndex) {
                String trackName = describeResolution(group.a(trackIndex));
                trackNames.add(trackName);
            }
        }
        // "Auto" sits at index 0, which shifts every track by one, as getSelectedTrackIndex
        // expects.
        if (trackNames.size() > 0) {
            trackNames.add(0, "Auto");
        }
    }

    @Override
    public void a(boolean scrubbing) {

    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(e_2 error) {
        for (VideoPlayerListener listener : listeners) {
            listener.onError(error);
        }
    }

    @Override
    public void a(r playbackParameters) {

    }

    @Override
    public void a(y timeline, Object manifest) {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        notifyStateChanged();
    }


    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        for (VideoPlayerListener listener : listeners) {
            listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    @Override
    public void b_(int value) {

    }

    private static Handler createHandler() {
        if (bandwidthThread == null) {
            bandwidthThread = new HandlerThread("ExoBandwidthMeter", Process.THREAD_PRIORITY_BACKGROUND);
            bandwidthThread.start();
        }
        return new Handler(bandwidthThread.getLooper());
    }

    public interface VideoPlayerListener {

        void onVideoSizeChanged(int width, int height, int rotation, float pixelWidthHeightRatio);

        void onError(Exception error);

        void onStateChanged(boolean playing, int state);
    }

    /**
     * An exact table match gives the height: 1280x720 gives "720". A frame wider than 16:9 takes
     * the table height for its width, so 1920x800 gives "1080". Failing that, it uses width /
     * (16/9), so 2000x800 gives "1125". Otherwise the raw height is used, so 720x1280 gives
     * "1280".
     */
    private static String describeResolution(k_2 format) {
        int width = format.j;
        int height = format.k;
        for (Pair<Integer, Integer> res : resolutions) {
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
