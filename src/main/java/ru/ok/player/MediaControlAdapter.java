package ru.ok.player;

import android.widget.MediaController;

import com.google.android.a.f_2;

/**
 * Reports pause and both seek directions as always possible.
 */
class MediaControlAdapter implements MediaController.MediaPlayerControl {
    private final f_2 player;

    MediaControlAdapter(f_2 player) {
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
        // Always throws, so callers must not ask for an audio session.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getBufferPercentage() {
        return player.j();
    }

    @Override
    public int getCurrentPosition() {
        // When g() returns -9223372036854775807L, both the position and the duration report 0.
        return player.g() == -9223372036854775807L ? 0 : (int) player.h();
    }

    @Override
    public int getDuration() {
        return player.g() == -9223372036854775807L ? 0 : (int) player.g();
    }

    @Override
    public boolean isPlaying() {
        return player.b();
    }

    @Override
    public void pause() {
        player.a(false);
    }

    @Override
    public void seekTo(int timeMs) {
        // Clamps to [0, duration]: on a 60000 ms item, -500 seeks to 0 and 90000 to 60000. When
        // g() returns the sentinel, it always seeks to 0.
        long position = player.g() == -9223372036854775807L ? 0L : Math.min(Math.max(0, timeMs), getDuration());
        player.a(position);
    }

    @Override
    public void start() {
        player.a(true);
    }
}
