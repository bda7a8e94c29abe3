package ru.ok.domain.video;

import ru.ok.b.videoserial.VideoSelectListener;

/**
 * Opens the player for a selected video.
 */
public interface VideoNavigator extends VideoSelectListener {
}
