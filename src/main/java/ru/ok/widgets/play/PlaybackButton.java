/*
 * Image button that tracks playback progress and playing, paused and buffering flags. It exposes
 * playing and buffering as custom drawable states, so a state-list drawable can switch images. It
 * reports each change through empty hooks that subclasses override. The playing and buffering
 * setters store the value, then refresh drawable state and call the hook only when the value
 * actually changed, while setProgress calls its hook every time. Paused has a hook but no setter
 * in this class.
 */
package ru.ok.widgets.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import ru.ok.widgets.R;

public class PlaybackButton extends ImageButton {

    private static final int[] STATE_PLAYING = new int[]{R.attr.state_playing};
    private static final int[] STATE_BUFFERING = new int[]{R.attr.state_buffering};
    
    protected float progress;
    protected boolean playing;
    protected boolean paused;
    protected boolean buffering;
    
    public PlaybackButton(Context context) {
        this(context, null);
    }

    public PlaybackButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public PlaybackButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);

    }
    
    protected void onProgressChanged(float progress){

    }

    protected void onBufferingChanged(boolean buffering){

    }

    protected void onPlayingChanged(boolean playing){

    }

    protected void onPausedChanged(boolean paused){

    }

    public float getProgress(){
        return progress;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are requested because up to two custom states (playing and buffering)
        // may be merged in, and mergeDrawableStates needs that room in the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (playing) {
            mergeDrawableStates(drawableState, STATE_PLAYING);
        }
        if (buffering) {
            mergeDrawableStates(drawableState, STATE_BUFFERING);
        }
        return drawableState;
    }


    public void setBuffering(boolean buffering) {
        // Comparing before assigning lets repeated calls with the same value skip the drawable
        // refresh and the hook.
        boolean hasChanged = buffering != this.buffering;
        this.buffering = buffering;
        if (hasChanged) {
            refreshDrawableState();
            onBufferingChanged(buffering);
        }
    }

    public void setPlaying(boolean playing) {
        boolean hasChanged = playing != this.playing;
        this.playing = playing;
        if (hasChanged) {
            refreshDrawableState();
            onPlayingChanged(playing);
        }
    }


    public void setProgress(float progress) {
        // There is no clamping or change check, so any value, even a repeat, is stored and passed
        // to the hook.
        this.progress = progress;
        onProgressChanged(progress);
    }

}
