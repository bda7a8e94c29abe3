/*
 * Controls view contract driven by VideoPlayerControlsPresenter; times given to it are whole
 * seconds, and its listener reports clicks, seek positions in seconds, drag state and visibility.
 */
package ru.ok.presentation.video;

public interface PlayerControlsView {

    void setListener(ControlsListener listener);

    void showDuration(int seconds);

    void showUnknownDuration();

    void showPosition(int seconds);

    void showState(int playbackState);

    void showPlayingState();

    void showPausedState();

    void setControlsEnabled(boolean enabled);

    interface ControlsListener {

        void onPlayClick();

        void onPauseClick();

        void onSeek(int position);

        void onSeekingChanged(boolean seeking);

        void onControlsVisibilityChanged(boolean visible);

    }

}
