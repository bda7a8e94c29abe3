/*
 * Lets an Android MediaController drive an ExoPlayer. Play and pause map to playWhenReady,
 * position and duration are narrowed to int milliseconds, and pausing and seeking in both
 * directions are always reported as allowed.
 */
package ru.ok.player;

import android.widget.MediaController;

import com.google.android.exoplayer2.ExoPlayer;

class MediaControlAdapter implements MediaController.MediaPlayerControl {
    private final ExoPlayer player;

    MediaControlAdapter(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // Callers asking for an audio session id get UnsupportedOperationException instead of a
        // value.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public int getCurrentPosition() {
        // When getDuration() returns -9223372036854775807L, both the position and the duration report 0.
        return player.getDuration() == -9223372036854775807L ? 0 : (int) player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        // The duration returned here is also the upper bound that seekTo clamps to.
        return player.getDuration() == -9223372036854775807L ? 0 : (int) player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so this is true while the player is still buffering
        // with playback requested.
        return player.getPlayWhenReady();
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(int timeMs) {
        // Clamps to [0, duration]: on a 60000 ms item, -500 seeks to 0 and 90000 to 60000. When
        // getDuration() returns the sentinel, it always seeks to 0.
        long position = player.getDuration() == -9223372036854775807L ? 0L : Math.min(Math.max(0, timeMs), getDuration());
        player.seekTo(position);
    }

    @Override
    public void start() {
        player.setPlayWhenReady(true);
    }
}
