/*
 * Holds the control overlay's displayed values so they last as long as the owning fragment's
 * ViewModel scope.
 */
package ru.ok.view.video.player.controls;

import android.arch.lifecycle.ViewModel;

public class VideoControlsViewModel extends ViewModel {
    String durationText;
    String currentTimeText;
    int playbackState = 0;
    int progress;
    int maxProgress;
    int stateHint = 1;
    boolean durationKnown;
}
