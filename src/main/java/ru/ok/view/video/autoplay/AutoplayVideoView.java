/*
 * Shows a feed cell with a video thumbnail, duration, live and payment badges, and plays the video
 * muted through an embedded VideoPlayerView once it is chosen for autoplay. The static current
 * field and a shared static Handler coordinate instances: requestAutoplay stops the previous
 * current view, makes this one current and posts a delayed message that plays whichever view is
 * current when it fires. Playback only starts from applyVideo, which runs only for the current
 * view. setVideo must run first, since it stores the id, the streaming flag and the pending
 * VideoInfo that playback needs. Player state callbacks toggle the play icon, the volume button
 * and the payment overlay.
 */
package ru.ok.view.video.autoplay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.TreeSet;

import ru.ok.b.photo.PhotoSize;
import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoInfo;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.util.TimeFormatter;
import ru.ok.util.ViewUtils;
import ru.ok.ok_widgets.MultiUrlSimpleDraweeView;
import ru.ok.view.video.ResourceIds;
import ru.ok.view.video.widget.ScreenSource;
import ru.ok.view.video.widget.VideoPlayerView;
import ru.ok.widgets.AspectRatioMeasurer;

public final class AutoplayVideoView extends FrameLayout implements AutoplayListener {
    public interface VolumeListener {
        void onVolumeToggle(AutoplayVideoView view);
    }

    /**
     * Shared by all instances and by AutoplayScrollListener; replaced by requestAutoplay and
     * cleared by stopPlayback, null when no view is selected.
     */
    public static AutoplayVideoView current = null;

    /**
     * Message 0 is the pending autoplay; it plays only on API 21 and above and targets current at
     * delivery time, so a view replaced during the delay never starts.
     */
    private static Handler autoplayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (android.os.Build.VERSION.SDK_INT >= 21 && AutoplayVideoView.current != null) {
                AutoplayVideoView.current.getContext();
                AutoplayVideoView.current.playPendingVideo();
            }
            return true;
        }
    });

    private final MultiUrlSimpleDraweeView thumbnail;
    private final TextView durationView;
    private final View liveView;
    private final View paymentView;
    private final View buttonLayout;
    private final ImageView volumeView;
    private final VideoPlayerView playerView;
    private final AspectRatioMeasurer measureHelper;
    /**
     * Id of the bound video; setVideo compares it to skip rebinding the same video, and
     * requestAutoplay does nothing while it is null.
     */
    private String currentUrl;
    /**
     * Set by setVideo only when the player can pick a quality; null means there is nothing to
     * play.
     */
    private VideoInfo pendingVideo = null;
    /**
     * Refreshed on every setVideo call; the volume button responds only when true.
     */
    private boolean allowPlayback;
    /**
     * Mirrors the video's hasStreaming flag; requestAutoplay does nothing when false.
     */
    private boolean isEnabled;
    public boolean fixedAspectRatio = true;
    /**
     * When true, the ended state replays the pending video instead of hiding the player.
     */
    private boolean shouldResume = false;
    private float aspectRatio = 16f / 9f;
    private Fragment hostFragment;
    private VolumeListener listener;
    private int listPosition;
    private View playView;
    private ScreenSource feedType = ScreenSource.FEED;

    public AutoplayVideoView(Context context) {
        this(context, null);
    }

    public AutoplayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, ResourceIds.LayoutIds.autoplay_video_view_content, this);

        thumbnail = findViewById(ResourceIds.ViewIds.image);
        durationView = findViewById(ResourceIds.ViewIds.duration);
        liveView = findViewById(ResourceIds.ViewIds.live);
        paymentView = findViewById(ResourceIds.ViewIds.payment);
        buttonLayout = findViewById(ResourceIds.ViewIds.button_layout);
        volumeView = findViewById(ResourceIds.ViewIds.volume);
        playView = findViewById(ResourceIds.ViewIds.play);
        playerView = findViewById(ResourceIds.ViewIds.player_view);
        // Starts muted; in this class only the volume button raises the volume.
        playerView.setVolume(0, false);

        playerView.setListener(new VideoPlayerView.PlayerListener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                // The play icon is shown for every state, and the ready case hides it again.
                playView.setVisibility(VISIBLE);
                switch (playbackState) {
                    // ended
                    case 4:
                        if (shouldResume) {
                            playPendingVideo();
                        } else {
                            playerView.hide();
                        }

                        // A paid video shows its payment overlay again once playback ends.
                        if (pendingVideo != null && pendingVideo.payment != null) {
                            paymentView.setVisibility(View.VISIBLE);
                        }
                        break;
                    // idle
                    case 1:
                        buttonLayout.setVisibility(View.GONE);
                        break;
                    // ready
                    case 3:
                        playView.setVisibility(GONE);
                        playerView.show();
                        paymentView.setVisibility(View.GONE);
                        // The volume button layout appears only while playback is muted.
                        if (playerView.getVolume() == 0) {
                            buttonLayout.setVisibility(View.VISIBLE);
                        } else {
                            buttonLayout.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onError(Exception e) {
                // On error the player hides and the thumbnail stays, with the payment overlay
                // restored for paid videos.
                playerView.hide();
                buttonLayout.setVisibility(GONE);
                if (pendingVideo != null && pendingVideo.payment != null) {
                    paymentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int rotationDegress, float pixelWidthHeightRatio) {
            }
        });

        playerView.hide();
        // The field still holds its default true here, so the thumbnail always gets 16:9 at
        // construction.
        if (fixedAspectRatio) {
            thumbnail.setAspectRatio(aspectRatio);
        }
        volumeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until playback is allowed and the player reports ready.
                if (allowPlayback && canPlay()) {
                    // Volume is treated as binary: 0 goes to 1 and any other value to 0, with the
                    // icon updated to match.
                    if (playerView.getVolume() == 0) {
                        volumeView.setImageResource(ResourceIds.DrawableIds.ico_volume_on);
                        playerView.setVolume(1, true);
                    } else {
                        volumeView.setImageResource(ResourceIds.DrawableIds.ic_volume_off);
                        playerView.setVolume(0, true);
                    }
                    if (listener != null) {
                        listener.onVolumeToggle(AutoplayVideoView.this);
                    }
                }
            }
        });

        measureHelper = new AspectRatioMeasurer(this);
    }

    private boolean isExternalSource(List<String> sources) {
        // True only for a list holding exactly the string external; null or any other size gives
        // false.
        return sources != null && sources.size() == 1 ? sources.get(0).equals("external") : false;
    }

    private boolean isStreamType(VideoInfo videoInfo) {
        // Passed to bind as needLiveView, so this type shows the live badge.
        return videoInfo.type == 11;
    }

    private void applyVideo(VideoInfo info) {
        // A view that lost current status during the delay must not start.
        if (this != current || info == null) {
            return;
        }
        // Plays when there is no payment or paymentType is 2; any other payment type only shows
        // the payment overlay.
        if (info.payment == null || info.payment.paymentType == 2) {
            paymentView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            // Every autoplay start resets to muted, even if the user unmuted earlier.
            playerView.setVolume(0, false);
            volumeView.setImageResource(ResourceIds.DrawableIds.ic_volume_off);
            playerView.play(info);
        } else {
            paymentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestAutoplay(int delay, boolean manualControl) {
        // Repeated automatic requests on the current view are ignored, while a manual request
        // passes even when this view is already current.
        if (this != current || manualControl) {
            if (!isEnabled || currentUrl == null) return;
            // Drops a delayed start queued for any view, so only the newest request fires.
            if (autoplayHandler.hasMessages(0)) {
                autoplayHandler.removeMessages(0);
            }
            if (current != null) {
                // When this view is already current, this stops and clears it before it is
                // reassigned.
                current.stopPlayback();
            }
            current = this;
            // Only a manual request with zero delay plays at once; everything else, such as the
            // scroll listener's 1000 ms, goes through the handler.
            if (delay == 0 && manualControl) {
                playPendingVideo();
            } else {
                autoplayHandler.sendEmptyMessageDelayed(0, delay);
            }
        }
    }

    public void bind(TreeSet<PhotoSize> thumbnails, String tsThumbnails, int durationSec, boolean hasPayment, boolean isExternal, boolean needLiveView) {
        if (thumbnail != null) {
            // The thumbnail is bound at 16:9 regardless of setAspectRatio.
            thumbnail.setPhotos(thumbnails, tsThumbnails, 16f / 9f);
        }
        if (durationView != null) {
            // Zero or negative durations hide the label.
            ViewUtils.setTextOrHide(durationView, durationSec > 0 ? TimeFormatter.formatDurationShort(durationSec) : null);
        }

        paymentView.setVisibility(hasPayment ? VISIBLE : GONE);

        if (needLiveView) {
            liveView.setVisibility(View.VISIBLE);
        } else {
            liveView.setVisibility(View.GONE);
        }
    }

    public void setVideo(Video video, boolean allowPlayback, int listPosition) {
        this.allowPlayback = allowPlayback;
        this.listPosition = listPosition;
        // Same id means this video is already bound, so only allowPlayback and listPosition are
        // refreshed and the playback state is kept.
        if (video.getId().equals(currentUrl)) {
            return;
        }
        currentUrl = video.getId();
        isEnabled = video.hasStreaming;
        // Length is divided to seconds, e.g. 95500 becomes 95.
        bind(video.formats, video.info.previewUrl, (int) (video.length / 1000), video.info.payment != null, isExternalSource(video.sources), isStreamType(video.info));
        playerView.setNeedFreeze(false);

        pendingVideo = null;
        // Quality is picked for the current size, which is 0 by 0 before the first layout.
        if (playerView.pickQuality(video.info, getWidth(), getHeight()) != null) {
            pendingVideo = video.info;
        }
        // The player stays hidden until the ready state shows it.
        playerView.hide();
    }


    public boolean isAutoplayBlocked() {
        return false;
    }

    public void playPendingVideo() {
        if (pendingVideo != null) {
            applyVideo(pendingVideo);
        }
    }

    public void stopPlayback() {
        // Freezes the player instead of releasing it and hides the volume button; current is
        // cleared only when this view holds it.
        playerView.setNeedFreeze(true);
        playerView.freeze();
        buttonLayout.setVisibility(View.INVISIBLE);

        if (current == this) {
            current = null;
        }
    }

    public boolean canPlay() {
        // isAutoplayBlocked returns false, so this equals player readiness.
        return !isAutoplayBlocked() && playerView.isPlayerReady();
    }

    public long getCurrentPosition() {
        return playerView.getCurrentPosition();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A removed or recycled cell never keeps playing or stays current.
        stopPlayback();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AspectRatioMeasurer rewrites the specs from the ratio set by setAspectRatio before the
        // frame measures its children.
        measureHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measureHelper.getWidthMeasureSpec(), measureHelper.getHeightMeasureSpec());
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE hides the player; INVISIBLE leaves it as is.
        if (visibility == GONE) {
            playerView.hide();
        }
    }

    public void setAspectRatio(float aspectRatio) {
        // The stored value is not reapplied to the thumbnail here.
        this.aspectRatio = aspectRatio;
        measureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    public void setCrop(boolean isCrop) {
        playerView.setCrop(isCrop);
    }

    public void setHostFragment(Fragment hostFragment) {
        this.hostFragment = hostFragment;
        thumbnail.setHostFragment(hostFragment);
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    public void setVideoPlaybackListener(VideoListener playbackListener) {
        playerView.setVideoPlaybackListener(playbackListener);
    }
}
