/*
 * Extends the Exo player fragment to play a video identified by an id. If no URL is known,
 * startPlayback asks a VideoViewModel for the video. showVideo then takes its URL and starts
 * playback again, or showError shows the error text. The resolved URL is kept in videoUrl and
 * saved in instance state, so a re-created fragment does not look it up again. A progress bar and
 * an error text follow the playback state hook. pendingAutoQuality lets the first
 * ready-and-playing state after a fresh creation or after play() notify the video loader with Auto
 * quality.
 */
package ru.ok.view.video.player;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.player.VideoPlayer;
import ru.ok.presentation.video.VideoView;
import ru.ok.presentation.video.VideoViewModel;
import ru.ok.presentation.video.VideoViewModelObserver;
import ru.ok.util.PluralUtils;
import ru.ok.util.ViewUtils;
import ru.ok.view.video.ResourceIds;
import ru.ok.view.video.layout.VideoUrlExtractor;
import ru.ok.view.video.widget.QualityMode;

public class OkVideoPlayerFragment extends ExoVideoPlayerFragment implements VideoView {
    private String videoUrl;
    private ProgressBar progressBar;
    private TextView errorView;
    protected VideoListener videoLoader;
    /**
     * This is armed on fresh creation and by play(), and cleared after the first ready state with
     * playWhenReady true.
     */
    private boolean pendingAutoQuality;

    protected static Bundle createArgs(String videoId, String videoUrl) {
        Bundle args = ExoVideoPlayerFragment.createVideoArguments(videoUrl);
        args.putString("video_id", videoId);
        return args;
    }

    @Override
    public void showLoading() {
        onPlaybackStateChanged(2);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        if (state != null) {
            videoUrl = state.getString("video_url");
            // A restored fragment does not send the auto-quality report again.
            pendingAutoQuality = false;
        } else {
            pendingAutoQuality = true;
        }
    }

    @Override
    public void showVideo(Video video) {
        String videoUrl = VideoUrlExtractor.getVideoUrl(video);
        // When no URL can be taken from the video, the error is shown instead and playback is not
        // started.
        if (PluralUtils.isEmptyString(videoUrl)) {
            showError(new ErrorInfo(2, "Failed to obtain video URL for playback", video));
        } else {
            this.videoUrl = videoUrl;
            ViewUtils.setVisibleOrGone(progressBar, false);
            ViewUtils.setVisibleOrGone(errorView, false);
            // videoUrl is now set, so startPlayback goes straight to the Exo playback path.
            startPlayback();
        }
    }

    public void setVideoLoader(VideoListener videoLoader) {
        this.videoLoader = videoLoader;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ViewUtils.setVisibleOrGone(progressBar, false);
        ViewUtils.setTextOrHide(errorView, errorInfo.errorMessage);
    }

    @Override
    protected void onPlaybackReady(VideoPlayer view, boolean playWhenReady) {
        super.onPlaybackReady(view, playWhenReady);
        // The flag is cleared even when no loader is set, so each arming yields at most one
        // report.
        if (playWhenReady && pendingAutoQuality) {
            if (this.videoLoader != null) {
                this.videoLoader.onVideoChanged(this.getVideoId(), QualityMode.Auto.name(), false);
            }
            pendingAutoQuality = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.ok_video_player_fragment;
    }

    @Override
    protected String getPlaybackUrl() {
        // This falls back lazily to the argument URL. Once non-null, the value is kept, so a URL
        // from showVideo takes precedence over the argument.
        if (videoUrl == null) {
            videoUrl = getVideoUrl();
        }
        return videoUrl;
    }

    @Override
    protected boolean startPlayback() {
        if (!PluralUtils.isEmptyString(getPlaybackUrl())) {
            return super.startPlayback();
        }

        // No URL yet: load the video by its id and start once it arrives.
        VideoViewModel viewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        viewModel.setVideoId(getVideoId());
        VideoViewModelObserver viewModelObserver = new VideoViewModelObserver(this, viewModel, this);
        viewModelObserver.subscribe();
        // Returning false makes onSurfaceTextureAvailable call onSurfaceReady instead.
        return false;
    }

    protected String getVideoId() {
        String playerVideoId = getArguments().getString("video_id");
        if (playerVideoId == null) {
            // Without a video id, this throws rather than returning null.
            throw new IllegalArgumentException("Video ID argument is missing");
        }
        return playerVideoId;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putString("video_url", videoUrl);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        progressBar = (ProgressBar)view.findViewById(ResourceIds.ViewIds.progress);
        errorView = (TextView)view.findViewById(ResourceIds.ViewIds.error_text);
    }

    @Override
    protected void onPlaybackStateChanged(int state) {
        ViewUtils.setVisibleOrGone(errorView, false);
        // Only state 2, the one showLoading passes, shows the bar. The state 1 sent on buffering
        // hides it, and every state hides the error text.
        ViewUtils.setVisibleOrGone(progressBar, state == 2);
    }

    @Override
    public void play() {
        // This re-arms the Auto quality report for the next ready-and-playing state.
        pendingAutoQuality = true;
        super.play();
    }
}
