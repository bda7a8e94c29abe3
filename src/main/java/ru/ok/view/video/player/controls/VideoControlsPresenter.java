/*
 * Shows, hides and updates the video player's control overlay. It keeps every displayed value in a
 * VideoControlsViewModel scoped to the given fragment, so the values outlive the overlay's views.
 * Each show* call first writes the model, then binds it to the ControlsHolder only while the
 * overlay is shown (ready). A hidden overlay just collects updates, and showPausedState binds them
 * all when it is shown again. While controls are enabled (visible) and the state is 1, a delayed
 * handler message hides the overlay after 2000 ms. Taps, play/pause clicks and seek-bar drags go
 * back to the ControlsListener.
 */
package ru.ok.view.video.player.controls;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.ok.presentation.video.PlayerControlsView;
import ru.ok.util.TimeFormatter;
import ru.ok.util.ViewUtils;
import ru.ok.view.video.ResourceIds;

public class VideoControlsPresenter implements Handler.Callback, View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayerControlsView {

    /**
     * Message code 1 on this handler always means "hide the overlay". scheduleHide, showState and
     * setControlsEnabled all add or cancel that same code.
     */
    private final Handler hideHandler = new Handler(this);
    private final LayoutInflater inflater;
    private final VideoControlsViewModel model;
    private final ViewGroup container;
    private ControlsHolder holder;
    /**
     * Changed only through setControlsEnabled. Auto-hide is scheduled only while this is true.
     */
    private boolean visible;
    private ControlsListener listener;
    /**
     * True only between showPausedState and showPlayingState. While false, show* methods update
     * just the model and skip the views.
     */
    private boolean ready;

    public VideoControlsPresenter(ViewGroup container, Fragment activity) {
        this.container = container;
        inflater = LayoutInflater.from(container.getContext());
        model = ViewModelProviders.of(activity).get(VideoControlsViewModel.class);
        container.setOnClickListener(this);
    }

    /**
     * Removing the pending message first restarts the 2000 ms countdown, so repeated calls never
     * queue more than one hide.
     */
    private void scheduleHide() {
        hideHandler.removeMessages(1);
        hideHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * State 1 sends a pause request, states 2 and 4 send a play request, and any other state
     * ignores the click.
     */
    protected void togglePlayback() {
        if (listener != null) {
            if (model.playbackState == 1) {
                listener.onPauseClick();
            } else if (model.playbackState == 2 || model.playbackState == 4) {
                listener.onPlayClick();
            }
        }
    }

    @Override
    public void setListener(ControlsListener l) {
        this.listener = l;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            showPlayingState();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == container) {
            if (listener != null) {
                listener.onControlsVisibilityChanged(ready);
            }
        }
    }

    @Override
    public void showState(int state) {
        if (visible) {
            if (model.playbackState != 1 && state == 1) {
                scheduleHide();
            } else if (state != 1) {
                hideHandler.removeMessages(1);
            }
        }
        model.playbackState = state;
        if (ready) {
            holder.bindState(model);
        }
    }

    @Override
    public void showUnknownDuration() {
        model.durationKnown = false;
        model.durationText = null;
        if (ready) {
            holder.bindDuration(model);
        }
    }

    @Override
    public void showDuration(int duration) {
        model.maxProgress = duration;
        model.durationKnown = true;
        model.durationText = TimeFormatter.formatDuration(duration);
        if (ready) {
            holder.bindDuration(model);
        }
    }

    @Override
    public void showPosition(int position) {
        model.progress = position;
        model.currentTimeText = TimeFormatter.formatDuration(position);
        if (ready) {
            holder.bindProgress(model);
        }
    }

    @Override
    public void showPausedState() {
        if (holder == null) {
            ViewGroup root = (ViewGroup) inflater.inflate(ResourceIds.LayoutIds.video_player_controls_view,
                    container, false);
            container.addView(root);
            holder = new ControlsHolder(root);
        }
        holder.bind(model);

        ViewUtils.setVisibilitySafe(holder.container, View.VISIBLE);
        ready = true;
        // This restarts auto-hide when the overlay reappears during state 1.
        if (visible && model.playbackState == 1) {
            scheduleHide();
        }
    }

    @Override
    public void showPlayingState() {
        if (holder != null) {
            ViewUtils.setVisibilitySafe(holder.container, View.GONE);
        }
        ready = false;
    }

    @Override
    public void setControlsEnabled(boolean visible) {
        if (this.visible != visible) {
            if (!visible) {
                hideHandler.removeMessages(1);
            } else {
                if (model.playbackState == 1) {
                    scheduleHide();
                }
            }
            this.visible = visible;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (listener != null) {
                listener.onSeek(progress);
            }
            model.currentTimeText = TimeFormatter.formatDuration(progress);
            model.progress = progress;
            if (holder != null) {
                holder.bindProgress(model);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onSeekingChanged(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onSeekingChanged(false);
        }
    }

    /**
     * Holds the overlay's child views. The seek bar reports back to the presenter, and play/pause
     * clicks come back here.
     */
    class ControlsHolder implements View.OnClickListener {

        final SeekBar seekBar;
        final ImageView playPauseButton;
        final TextView durationView;
        final TextView currentTimeView;
        final ViewGroup container;
        final ProgressBar loadingSpinner;

        public ControlsHolder(ViewGroup root) {
            this.container = root;

            this.currentTimeView = (TextView) root.findViewById(ResourceIds.ViewIds.time_current);
            this.durationView = (TextView) root.findViewById(ResourceIds.ViewIds.duration);

            this.seekBar = (SeekBar) root.findViewById(ResourceIds.ViewIds.seek_bar);
            this.playPauseButton = (ImageView) root.findViewById(ResourceIds.ViewIds.play_pause);
            this.loadingSpinner = (ProgressBar) root.findViewById(ResourceIds.ViewIds.loading_spinner);

            seekBar.setOnSeekBarChangeListener(VideoControlsPresenter.this);
            playPauseButton.setOnClickListener(this);
        }

        /**
         * Duration is bound first, so the seek bar's max and enabled state are set before progress
         * is applied.
         */
        void bind(VideoControlsViewModel model) {
            bindDuration(model);
            bindProgress(model);
            bindState(model);
        }

        /**
         * When the duration is unknown, the bar gets a placeholder max of 100 and is disabled, so
         * it cannot send seeks.
         */
        void bindDuration(VideoControlsViewModel model) {
            durationView.setText(model.durationText);

            if (model.durationKnown) {
                seekBar.setMax(model.maxProgress);
                seekBar.setEnabled(true);
            } else {
                seekBar.setMax(100);
                seekBar.setEnabled(false);
            }
        }

        void bindProgress(VideoControlsViewModel model) {
            currentTimeView.setText(model.currentTimeText);
            // The bar shows an indeterminate animation until a duration is known. Progress values
            // sent meanwhile are kept in the model but not shown.
            if (model.durationKnown) {
                seekBar.setIndeterminate(false);
                seekBar.setProgress(model.progress);
            } else {
                seekBar.setIndeterminate(true);
            }
        }

        void bindState(VideoControlsViewModel model) {
            // States 0 and 3 swap the button for the spinner. Any state not listed leaves both
            // views as they were.
            switch (model.playbackState) {
                case 1:
                    playPauseButton.setImageResource(ResourceIds.DrawableIds.btn_pause_video_overlay);
                    ViewUtils.setVisibilitySafe(playPauseButton, View.VISIBLE);
                    ViewUtils.setVisibilitySafe(loadingSpinner, View.GONE);
                    break;
                case 2:
                case 4:
                    playPauseButton.setImageResource(ResourceIds.DrawableIds.btn_play_video_overlay);
                    ViewUtils.setVisibilitySafe(playPauseButton, View.VISIBLE);
                    ViewUtils.setVisibilitySafe(loadingSpinner, View.GONE);
                    break;
                case 0:
                case 3:
                    ViewUtils.setVisibilitySafe(playPauseButton, View.GONE);
                    ViewUtils.setVisibilitySafe(loadingSpinner, View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            if (v == playPauseButton) {
                togglePlayback();
            }
        }
    }
}
