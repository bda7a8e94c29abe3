/*
 * Hosts a VideoTextureView and drives a VideoPlayer for one video at a time. pickQuality chooses a
 * stream and openUri replaces any existing player, seeks and prepares it. Player callbacks update
 * the ready flag, attach the player to the texture view, release it at state 4, and retry network
 * failures once against the video's own host. freeze stops and releases the player, and can store
 * the position so the next openUri resumes from it. Volume is stored here and pushed to each new
 * or newly ready player.
 */
package ru.ok.view.video.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ru.ok.b.config.AppComponent;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.videoserial.VideoInfo;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.player.VideoPlayer;
import ru.ok.util.PluralUtils;

public class VideoPlayerView extends FrameLayout {

    private final VideoTextureView videoLayout;

    private VideoPlayer player;
    /**
     * Set only at state 3, and cleared at states 1 and 4, on error and on freeze. setVolume
     * touches the player only while this is true.
     */
    private boolean playerReady;
    /**
     * Used only when needFreeze is set. freeze writes it and openUri seeks to it. Completion and
     * errors reset it to 0.
     */
    private long frozenPosition;
    private VideoListener playbackListener;

    Uri videoUri;
    QualityMode currentQuality;
    VideoInfo currentVideo;
    private boolean needFreeze;

    private PlayerListener listener;

    protected ScreenSource place = ScreenSource.FEED;
    private float volume = 1.0f;

    private final VideoPlayer.VideoPlayerListener playerEventListener = new VideoPlayer.VideoPlayerListener() {
        @Override
        public void onStateChanged(boolean playWhenReady, int state) {
            switch (state) {
                case 3:
                    playerReady = true;
                    // Applying the stored volume when the player becomes ready covers setVolume
                    // calls made while it was not ready.
                    setVolume(volume, false);
                    if (player != null) {
                        videoLayout.setPlayer(player);
                    }
                    break;
                case 4:
                    playerReady = false;
                    frozenPosition = 0L;
                    // The player is released at state 4, so a new openUri is needed before playing
                    // again.
                    release();
                    break;
                case 1:
                    playerReady = false;
                    break;
                default:
                    break;
            }
            if (listener != null) {
                listener.onStateChanged(playWhenReady, state);
            }
        }

        @Override
        public void onError(Exception e) {
            frozenPosition = 0L;
            playerReady = false;
            if (currentVideo != null) {
                // A network-type failure is retried with the URI's authority replaced by the
                // video's host. The retried URI then carries that host, so a second failure is not
                // retried again.
                if (e instanceof ConnectException
                        || e instanceof UnknownHostException
                        || e instanceof SocketTimeoutException
                        || (e instanceof ExoPlaybackException && e.getMessage() != null && e.getMessage().contains("Unable to connect to"))) {
                    // on network errors retry with the video's own host
                    if (!PluralUtils.isEmptyString(currentVideo.host) && !currentVideo.host.equals(videoUri.getHost())) {
                        Uri tempUri = videoUri.buildUpon()
                                .authority(currentVideo.host)
                                .build();
                        // The retry starts at the video's start offset converted from seconds to
                        // milliseconds, not at the failed position.
                        openUri(currentQuality, tempUri, currentVideo.startSeconds * 1000);
                    }
                }
            }
            // The listener is told about every error, even one that triggered a retry.
            if (listener != null) {
                listener.onError(e);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int type, float pixelWH) {
            // The display ratio includes the pixel aspect. For example, 1280×720 with pixelWH 1
            // gives 1.78. A zero height falls back to 1 to avoid dividing by zero.
            videoLayout.setVideoWidthHeightRatio(height == 0 ? 1.0f : (width * pixelWH) / height);
            if (listener != null) {
                listener.onVideoSizeChanged(width, height, type, pixelWH);
            }
        }
    };

    private final ConnectivityProvider connectivityProvider;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.connectivityProvider = AppComponent.Holder.instance.getConnectivityProvider();

        setBackgroundResource(android.R.color.black);
        this.videoLayout = new VideoTextureView(context, attrs);
        addView(videoLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private VideoPlayer createPlayer(com.google.android.exoplayer2.source.MediaSource videoSource) {
        // The player starts at the stored volume and with this view's event listener attached.
        // release removes that listener again.
        VideoPlayer player = VideoPlayer.create(getContext(), videoSource, null);
        player.setVolume(volume);
        player.addListener(playerEventListener);
        return player;
    }

    private void reportPosition(long position) {
        if (currentVideo != null) {
            String vid = currentVideo.id;
            if (!TextUtils.isEmpty(vid)) {
                trackPosition(vid, position);
                trackUrl(vid);
            }
        }
    }

    private void trackUrl(String vid) {

    }

    private void trackPosition(String vid, long position) {
        if (position / 1000L > 0L) {

        }
    }

    private void prepareIfNeeded() {
        if (player != null) {
            player.prepare();
        }
    }

    private void setSurface(Surface surface) {
        if (this.player != null) {
            this.player.setVideoSurface(surface);
        }
    }

    /**
     * Live_Hls, Auto and Hls are each returned as soon as the video supports them, in that order.
     * Otherwise the remaining supported modes are compared: on Wi-Fi by the view's shorter side,
     * on other networks by the default order. The comparator starts against null, so it must rank
     * any mode above null. If no mode is supported, the result is null.
     */
    public QualityMode pickQuality(VideoInfo video, int minWidth, int minHeight) {
        if (QualityMode.Live_Hls.supports(video)) {
            return QualityMode.Live_Hls;
        }
        if (QualityMode.Auto.supports(video)) {
            return QualityMode.Auto;
        }
        if (QualityMode.Hls.supports(video)) {
            return QualityMode.Hls;
        } else {
            Comparator<QualityMode> comparator;
            if (connectivityProvider.getCurrentInfo().isWifi) {
                comparator = QualityMode.comparatorFor(Math.min(minWidth, minHeight));
            } else {
                comparator = QualityMode.defaultComparator();
            }
            QualityMode preferredQuality = null;
            for (QualityMode q : QualityMode.values()) {
                if (q != QualityMode.Live_Hls) {
                    if (q != QualityMode.Auto) {
                        if (q != QualityMode.Hls) {
                            if (q.supports(video) && comparator.compare(preferredQuality, q) < 0) {
                                preferredQuality = q;
                            }
                        }
                    }
                }
            }
            return preferredQuality;
        }
    }

    public void release() {
        // The listener is removed before release, so a released player cannot call back into this
        // view.
        if (this.player != null) {
            this.player.removeListener(playerEventListener);
            this.player.release();
            this.player = null;
        }
    }

    public void setVolume(float volume, boolean useSettings) {
        // The value is always stored, so createPlayer and the ready state can apply it later.
        this.volume = volume;
        if (isPlayerReady() && this.player != null) {
            this.player.setVolume(volume);
        }
    }

    public void seekTo(int currentPosition) {
        if (this.player != null) {
            this.player.seekTo(currentPosition);
        }
    }

    public void play(VideoInfo video) {
        // With a null quality, nothing is played and no state changes.
        QualityMode quality = pickQuality(video, getWidth(), getHeight());
        if (quality != null) {
            playQuality(video, quality);
        }
    }

    public void playQuality(VideoInfo video, QualityMode quality) {
        startPlayback(video, quality, video.startSeconds * 1000, true);
    }

    public void startPlayback(VideoInfo video, QualityMode quality, int startPosition, boolean play) {
        this.currentVideo = video;
        // currentVideo is updated even when the URL is empty, though no player is opened then.
        String videoUri = quality.urlFor(video);
        if (!TextUtils.isEmpty(videoUri)) {
            openUri(quality, Uri.parse(videoUri), startPosition);
            if (playbackListener != null) {
                playbackListener.onVideoChanged(video.id, quality.name(), play);
            }
        }
    }

    public void openUri(QualityMode quality, Uri uri, int startPosition) {
        // Releasing first means at most one player exists. The seek is set before prepare, so
        // playback begins at the chosen position.
        release();
        this.videoUri = uri;
        this.currentQuality = quality;
        this.player = createPlayer(PlayerSourceFactory.createMediaSource(getContext(), quality, uri));
        // With needFreeze set, the stored frozen position wins over the requested start.
        if (this.needFreeze) {
            seekTo((int) this.frozenPosition);
        } else {
            seekTo(startPosition);
        }
        setPlayWhenReady(true);
        prepareIfNeeded();
    }

    public void pausePlayer() {
        if (this.player != null) {
            this.player.stop();
        }
    }

    public void freeze() {
        if (this.player != null) {
            this.playerReady = false;
            // The position is read before release, because getCurrentPosition returns 0 once the
            // player is gone.
            int position = getCurrentPosition();
            if (this.needFreeze) {
                this.frozenPosition = position;
            }
            // The surface is detached before stopping and releasing.
            setSurface(null);
            pausePlayer();
            release();
            reportPosition(position);
        }
    }

    public boolean isPlayerReady() {
        return this.playerReady;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public int getCurrentPosition() {
        if (this.player != null) {
            return this.player.getPlayerControl().getCurrentPosition();
        }
        return 0;
    }

    /**
     * Returns null without a player or without track names. An out-of-range index is clamped to
     * the last track, so with 3 tracks, index 5 becomes 2.
     */
    public QualityMode getCurrentQuality() {
        if (this.player != null) {
            String[] tracks = this.player.getTrackNames();
            if (tracks == null || tracks.length == 0) {
                return null;
            }
            int index = this.player.getSelectedTrackIndex();
            if (index >= tracks.length) {
                index = tracks.length - 1;
            }
            return VideoQualities.parseQuality(tracks[index]);
        }
        return null;
    }

    public MediaController.MediaPlayerControl getPlayerControl() {
        return this.player != null ? this.player.getPlayerControl() : null;
    }

    /**
     * Empty or unparseable names are skipped. The result is null when there is no player or no
     * track array, and an empty list when no name parses.
     */
    public List<QualityMode> getQualities() {
        if (this.player != null) {
            String[] tracks = this.player.getTrackNames();
            if (tracks != null) {
                List<QualityMode> availableQualities = new ArrayList<>();
                for (String track : tracks) {
                    if (!PluralUtils.isEmptyString(track)) {
                        QualityMode quality = VideoQualities.parseQuality(track);
                        if (quality != null) {
                            availableQualities.add(quality);
                        }
                    }
                }
                return availableQualities;
            }
        }
        return null;
    }

    public float getVolume() {
        return this.volume;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setCrop(boolean crop) {
        videoLayout.setCrop(crop);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setMute(boolean mute) {
        if (this.player != null) {
            this.player.setMuted(mute);
        }
    }

    public void setNeedFreeze(boolean needFreeze) {
        this.needFreeze = needFreeze;
    }

    public void setPlace(ScreenSource place) {
        this.place = place;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.player != null) {
            this.player.setPlayWhenReady(playWhenReady);
        }
    }

    public void setVideoPlaybackListener(VideoListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public interface PlayerListener extends VideoPlayer.VideoPlayerListener {
    }
}
