/*
 * Plays a video from the URL in the fragment arguments through a VideoPlayer that renders into the
 * base fragment's texture view. Playback starts when the texture's surface becomes available
 * (onSurfaceTextureAvailable, then startPlayback, then initPlayer) or on resume through
 * restorePlayback. The player is released when the view is destroyed. resumePosition and
 * playWhenReady carry the position and the play intent across pauses, errors, saved instance state
 * and player re-creation. Player state callbacks are turned into hook calls and into a state
 * reported to the Player.PlayerListener registered through showError(PlayerListener). Errors open
 * a retry dialog whose button starts playback again.
 */
package ru.ok.view.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ru.ok.player.VideoPlayer;
import ru.ok.presentation.video.Player;
import ru.ok.view.video.ResourceIds;
import ru.ok.view.video.player.retry.RetryDialog;

public class ExoVideoPlayerFragment extends BaseVideoPlayerFragment
        implements TextureView.SurfaceTextureListener, VideoPlayer.VideoPlayerListener, Player, RetryDialog.RetryListener {
    protected VideoPlayer player;
    /**
     * This is set only by showError(PlayerListener). While it is null, updatePlaybackState skips
     * both the mapping and the report.
     */
    private Player.PlayerListener listener;
    /**
     * This wraps the texture view's SurfaceTexture for the player. It is replaced on each
     * initPlayer call and released together with the player.
     */
    private Surface surface;
    /**
     * This is set when a player is created or after an error, and cleared once prepare() runs, so
     * repeated initPlayer calls prepare only when needed.
     */
    private boolean needsPrepare;
    protected int resumePosition = 0;
    /**
     * A value of -1 means no seek is pending. Otherwise the seek is applied once, on the first
     * ready state.
     */
    protected int pendingSeekPosition = -1;
    private boolean playWhenReady = false;
    /**
     * This starts at 0 and keeps the last value reported to the listener.
     */
    private int playbackState = 0;

    private void releasePlayer() {
        if (player != null) {
            // The position is read before release(), because the player reference is dropped below
            // and initPlayer reads resumePosition when it builds the next player.
            this.resumePosition = player.getPlayerControl().getCurrentPosition();
            player.release();
            player.removeListener(this);
            player = null;
            // surface is set in the same initPlayer call that creates the player, so it is
            // non-null whenever player is.
            surface.release();
            surface = null;
        }
    }

    protected static Bundle createVideoArguments(String videoUrl) {
        Bundle args = new Bundle();
        // getVideoUrl reads this same key back.
        args.putString("video-url", videoUrl);
        return args;
    }

    // Maps the player's state (1..4) to the state reported to the listener.
    private void updatePlaybackState(boolean playWhenReady, int state) {
        if (listener != null) {
            // For example, state 2 reports 3, and state 3 reports 1 when playWhenReady is true and
            // 2 when it is false. An unlisted state keeps the previous value and still reports it.
            switch (state) {
                case 1:
                    playbackState = 0;
                    break;
                case 2:
                    playbackState = 3;
                    break;
                case 3:
                    // A seek queued when the player was created is applied here once the player is
                    // ready, then cleared so it runs only once.
                    if (pendingSeekPosition >= 0) {
                        seekTo(pendingSeekPosition);
                        pendingSeekPosition = -1;
                    }
                    if (playWhenReady) {
                        playbackState = 1;
                    } else {
                        playbackState = 2;
                    }
                    break;
                case 4:
                    playbackState = 4;
                    break;
                default:
                    break;
            }
            listener.onStateChanged(playbackState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The playWhenReady recorded at pause is passed as the restart flag, so playback restarts
        // only if it was playing when paused.
        restorePlayback(this.playWhenReady);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        // Only the main thread may change the texture view's size, so a call from any other thread
        // throws instead.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("!isMainThread()");
        }
        setVideoSize(width, height);
    }

    protected void initPlayer(Context context, String uri, boolean autoPlay) {
        if (player == null) {
            player = VideoPlayer.create(context, uri, new DebugEventListener());
            player.addListener(this);
            // A new player also queues the resume position for its first ready state, in case the
            // immediate seek below is lost before preparation completes.
            pendingSeekPosition = resumePosition;
            needsPrepare = true;
        }

        if (needsPrepare) {
            player.prepare();
            needsPrepare = false;
        }

        // This runs on every call, not only for a new player, so re-entering playback always
        // returns to resumePosition.
        seekTo(resumePosition);

        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        Surface previousSurface = surface;
        surface = new Surface(surfaceTexture);
        // The new surface is attached before the old one is released, so the player is never left
        // holding a released surface.
        player.setVideoSurface(surface);
        if (previousSurface != null) {
            previousSurface.release();
        }
        player.setPlayWhenReady(autoPlay);
    }

    /**
     * Keys must match those written in onSaveInstanceState(Bundle). Without saved state the field
     * defaults stay.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (state != null) {
            resumePosition = state.getInt("playback_position");
            playWhenReady = state.getBoolean("play_when_resume");
        }
    }

    @Override
    public void onError(Exception error) {
        // Returns early when getActivity() is null.
        if (getActivity() == null) {
            return;
        }
        onPlayerReleased();
        // The position is saved so that a retry through startPlayback resumes at the same point.
        this.resumePosition = player.getPlayerControl().getCurrentPosition();
        String errorMessage;
        // Network exceptions, and ExoPlaybackException errors whose message contains "Unable to
        // connect to", get the network message. Everything else, including UnsupportedDrmException
        // and FileNotFoundException, gets the unknown-status message.
        if (error instanceof UnsupportedDrmException) {
            errorMessage = getString(ResourceIds.StringIds.unknown_video_status);
        } else if (error instanceof ConnectException
                || error instanceof UnknownHostException
                || error instanceof SocketTimeoutException
                || (error instanceof ExoPlaybackException
                    && error.getMessage() != null
                    && error.getMessage().contains("Unable to connect to"))) {
            errorMessage = getString(ResourceIds.StringIds.error_video_network);
        } else if (error instanceof FileNotFoundException) {
            errorMessage = getString(ResourceIds.StringIds.unknown_video_status);
        } else {
            errorMessage = getString(ResourceIds.StringIds.unknown_video_status);
        }
        // This keeps the existing player but makes the next initPlayer call prepare() on it again.
        this.needsPrepare = true;
        showErrorDialog(errorMessage);
    }

    protected void onPlaybackReady(VideoPlayer view, boolean playWhenReady) {}

    protected void onPlaybackEnded(VideoPlayer player) {}

    private void showErrorDialog(String message) {
        FragmentManager manager = getChildFragmentManager();
        // The tag check stops repeated errors from stacking a second retry dialog on the first.
        if (manager != null && manager.findFragmentByTag("Dialog") == null) {
            RetryDialog.newInstance(message).show(getChildFragmentManager(), "Dialog");
        }
    }

    /**
     * The retry dialog's button (the dialog is this fragment's child): starts playback again, which
     * prepares the player again since onError set needsPrepare.
     */
    @Override
    public void onRetry() {
        startPlayback();
    }

    @Override
    public void showError(Player.PlayerListener listener) {
        this.listener = listener;
    }

    protected void pauseIfRequested(boolean playWhenReady) {
        // This pauses only when the flag is true. onPause has just set it from isPlaying(), so
        // only a player that is actually playing gets paused.
        if (!playWhenReady) {
            return;
        }
        MediaController.MediaPlayerControl controls = player.getPlayerControl();
        if (controls != null) {
            controls.pause();
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int state) {
        // State 2 calls the hook with 1, state 3 calls both the ready hook and onPlayerReleased,
        // and state 4 calls the ended hook. Every state, including unlisted ones, is then passed
        // to updatePlaybackState.
        switch (state) {
            case 2:
                onPlaybackStateChanged(1);
                break;
            case 3:
                onPlaybackReady(player, playWhenReady);
                onPlayerReleased();
                break;
            case 4:
                onPlaybackEnded(player);
                break;
            default:
                break;
        }

        updatePlaybackState(playWhenReady, state);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            MediaController.MediaPlayerControl controls = player.getPlayerControl();
            // When the controls are null, playWhenReady keeps its previous value and the position
            // is not updated.
            if (controls != null) {
                resumePosition = controls.getCurrentPosition();
                playWhenReady = controls.isPlaying();
            }
            pauseIfRequested(playWhenReady);
        } else {
            // With no player, nothing is restored on resume and a saved state records the start at
            // 0, paused.
            resumePosition = 0;
            playWhenReady = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.exo_player_fragment;
    }

    protected String getVideoUrl() {
        return getArguments().getString("video-url");
    }

    protected String getPlaybackUrl() {
        // Subclasses may override this with a resolved URL. By default it is the argument URL.
        return getVideoUrl();
    }

    @Override
    protected boolean startPlayback() {
        // Returns false when getActivity() is null or the URL is empty. onSurfaceTextureAvailable
        // then calls onSurfaceReady instead.
        FragmentActivity activity = getActivity();
        String playbackUrl = getPlaybackUrl();
        if (activity == null || TextUtils.isEmpty(playbackUrl)) {
            return false;
        }
        // autoPlay is always true here. The surface fades in only after the player has its
        // surface.
        initPlayer(activity, playbackUrl, true);
        fadeInSurface();
        return true;
    }

    protected void setVideoSize(int width, int height) {
        textureView.setVideoSize(width, height);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Keys are read back in onCreate(Bundle).
        super.onSaveInstanceState(state);
        state.putInt("playback_position", resumePosition);
        state.putBoolean("play_when_resume", playWhenReady);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        textureView.setSurfaceTextureListener(this);
    }

    protected void restorePlayback(boolean seek) {
        // The texture view is told the position even when the player is not restarted.
        textureView.seekTo(resumePosition);
        // Without a SurfaceTexture nothing starts here. onSurfaceTextureAvailable starts playback
        // later instead.
        if (seek && textureView.getSurfaceTexture() != null) {
            if (player == null || player.getPlayerControl() == null) {
                startPlayback();
            } else {
                MediaController.MediaPlayerControl controls = player.getPlayerControl();
                controls.seekTo(resumePosition);
                controls.start();
            }
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPosition() {
        return player != null ? player.getPlayerControl().getCurrentPosition() : 0;
    }

    @Override
    public int getDuration2() {
        // With no player, the position reads 0 and the duration reads -1.
        return player != null ? player.getPlayerControl().getDuration() : -1;
    }

    /**
     * With no player, only the intent is stored. onResume() passes it to restorePlayback.
     */
    @Override
    public void play() {
        if (player != null) {
            player.getPlayerControl().start();
        } else {
            this.playWhenReady = true;
        }
    }

    @Override
    public void pause2() {
        if (player != null) {
            player.getPlayerControl().pause();
        } else {
            this.playWhenReady = false;
        }
    }

    @Override
    public void seekTo(int position) {
        if (player != null) {
            // With no player, this does nothing. initPlayer and the ready state carry the seek
            // instead.
            player.getPlayerControl().seekTo(position);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (!startPlayback()) {
            onSurfaceReady();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself when it is
        // destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) { }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player and its surface are released after super unlinks the blur frame, and before
        // the texture view itself is released.
        this.releasePlayer();
        if (textureView != null) {
            textureView.release();
        }
    }
}
