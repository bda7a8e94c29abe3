/*
 * Playback contract used by VideoPlayerControlsPresenter, which treats positions and durations as
 * milliseconds and passes itself to showError to receive state changes.
 */
package ru.ok.presentation.video;

public interface Player {

    void play();

    void pause2();

    int getPlaybackState();

    void seekTo(int position);

    int getPosition();

    int getDuration2();

    void showError(PlayerListener listener);

    interface PlayerListener {

        void onStateChanged(int playbackState);

    }

}
