/*
 * Callback a view implements so scroll logic can request delayed autoplay.
 */
package ru.ok.view.video.autoplay;

public interface AutoplayListener {
    void requestAutoplay(int delay, boolean manualControl);
}
