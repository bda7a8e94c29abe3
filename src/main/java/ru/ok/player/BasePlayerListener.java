/*
 * Merges the audio, video, metadata, media-source and player event listener interfaces into one
 * abstract base so a single object can receive them all. It keeps the MappingTrackSelector that
 * VideoPlayer hands it in its constructor; trackSelector stays null until then.
 */
package ru.ok.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public abstract class BasePlayerListener implements AudioRendererEventListener,
                                                    Player.EventListener,
                                                    MetadataOutput,
                                                    MediaSourceEventListener,
                                                    VideoRendererEventListener {
    protected MappingTrackSelector trackSelector;

    void setTrackSelector(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }
}
