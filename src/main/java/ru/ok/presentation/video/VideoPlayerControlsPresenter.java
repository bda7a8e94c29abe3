/*
 * Keeps a player and its controls view in step. bind registers the presenter with the lifecycle,
 * seeds the view from the player's current state and then listens to both the player and the
 * controls. playbackState caches the last player state: entering state 1 while the lifecycle is at
 * least STARTED starts a repeating ProgressTask on the scheduler, leaving it or ON_STOP stops it,
 * and ON_START resumes it if the state is still 1. Player times in milliseconds become whole
 * seconds for the view, and the seeking flag stops position updates while the user drags.
 */
package ru.ok.presentation.video;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoPlayerControlsPresenter
        implements LifecycleObserver, PlayerControlsView.ControlsListener, Player.PlayerListener {

    @NonNull
    private final LifecycleOwner lifecycleOwner;
    @NonNull
    private final Player player;
    @NonNull
    private final PlayerControlsView view;
    @NonNull
    private final Scheduler scheduler;

    /**
     * Starts at 0, so a first reported state of 1 counts as a transition and starts the timer.
     */
    private int playbackState = 0;

    /**
     * Set by the view while the user drags, so timer ticks do not move the position under the
     * finger.
     */
    private boolean seeking;

    /**
     * Non-null only while a ProgressTask run is scheduled; it guards against scheduling twice.
     */
    private Disposable progressSubscription;

    /**
     * Created once and reused across every start and stop of the timer.
     */
    private ProgressTask progressTask;

    public VideoPlayerControlsPresenter(@NonNull LifecycleOwner lifecycleOwner,
                                        @NonNull Player player,
                                        @NonNull PlayerControlsView view,
                                        @NonNull Scheduler scheduler) {
        this.lifecycleOwner = lifecycleOwner;
        this.player = player;
        this.view = view;
        this.scheduler = scheduler;
    }

    public void bind() {
        // Adding the observer replays lifecycle events up to the current state; with playbackState
        // still 0 a replayed ON_START does nothing, and the next call starts the timer if needed.
        lifecycleOwner.getLifecycle().addObserver(this);
        // Seeds duration, position and state from the player before any player callback arrives.
        onStateChanged(player.getPlaybackState());
        player.showError(this);
        view.setListener(this);
        view.setControlsEnabled(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifecycleStart() {
        // Only a last state of 1 resumes the timer when the owner becomes visible again.
        if (playbackState == 1) {
            startProgressTimer();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onLifecycleStop() {
        stopProgressTimer();
    }

    @Override
    public void onPlayClick() {
        // From state 4, playback is restarted from position 0 rather than resumed.
        if (playbackState == 4) {
            player.seekTo(0);
        }
        player.play();
    }

    @Override
    public void onPauseClick() {
        player.pause2();
    }

    @Override
    public void onSeek(int position) {
        // The view reports whole seconds and the player takes milliseconds: 42 becomes 42000.
        player.seekTo(position * 1000);
    }

    @Override
    public void onSeekingChanged(boolean seeking) {
        this.seeking = seeking;
    }

    @Override
    public void onControlsVisibilityChanged(boolean visible) {
        if (visible) {
            view.showPlayingState();
        } else {
            view.showPausedState();
        }
    }

    @Override
    public void onStateChanged(int state) {
        // State 0 always shows an unknown duration, whatever the player reports.
        if (state == 0) {
            view.showUnknownDuration();
        } else {
            // A negative duration is shown as unknown; 125500 ms shows as 125 because integer
            // division drops the rest.
            if (player.getDuration2() >= 0) {
                view.showDuration(player.getDuration2() / 1000);
            } else {
                view.showUnknownDuration();
            }
        }

        // The timer starts only on a transition into 1 while at least STARTED; if the owner is
        // stopped, ON_START starts it later because playbackState is still updated below.
        if (playbackState != 1 && state == 1
                && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            startProgressTimer();
        } else {
            // Every other change reports the position once, and leaving state 1 stops the timer.
            reportProgress();
            if (playbackState == 1 && state != 1) {
                stopProgressTimer();
            }
        }

        // Updated only after the comparisons above, which need the previous state.
        playbackState = state;
        view.showState(state);
    }

    private int reportProgress() {
        int position = player.getPosition();
        // The position is still returned while seeking so the timer keeps its one-second rhythm.
        if (!seeking) {
            view.showPosition(position / 1000);
        }
        return position;
    }

    private void startProgressTimer() {
        if (progressSubscription == null) {
            if (progressTask == null) {
                progressTask = new ProgressTask();
            }
            // The first run is scheduled without delay, so the position is shown at once.
            progressSubscription = scheduler.scheduleDirect(progressTask);
        }
    }

    private void stopProgressTimer() {
        if (progressSubscription != null) {
            // Clearing the field lets a later start schedule a new run.
            progressSubscription.dispose();
            progressSubscription = null;
        }
    }

    // Reports the position and reschedules itself at the next whole second
    class ProgressTask implements Runnable {
        @Override
        public void run() {
            int position = reportProgress();
            // Aligns the next run to the next whole second: at position 3250 the delay is 1000 -
            // 250 = 750 ms. The field is replaced on each run so stopProgressTimer disposes the
            // latest one.
            progressSubscription = scheduler.scheduleDirect(this, 1000 - (position % 1000), TimeUnit.MILLISECONDS);
        }
    }

}
