/*
 * Called with the video that has been selected.
 */
package ru.ok.b.videoserial;

public interface VideoSelectListener {
    void onVideoSelected(Video video);
}
