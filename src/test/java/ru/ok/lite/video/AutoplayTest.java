package ru.ok.lite.video;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.photo.PhotoViewerTest;
import ru.ok.player.VideoPlayer;
import ru.ok.presentation.settings.SettingsViewModel;
import ru.ok.render.stream.view.VideoAutoplayViewHolder;
import ru.ok.view.video.autoplay.AutoplayVideoView;
import ru.ok.view.video.widget.VideoPlayerView;

/** The feed plays the video item on screen inline in the mode the video_autoplay setting holds. */
@RunWith(HostRunner.class)
public class AutoplayTest {

    /** The URL the inline player of the view was prepared with, or null while it has none. */
    private static String inlineSource(AutoplayVideoView view) throws Exception {
        Field field = VideoPlayerView.class.getDeclaredField("player");
        field.setAccessible(true);
        VideoPlayer player = (VideoPlayer) field.get(Host.findView(view, VideoPlayerView.class));
        if (player == null) {
            return null;
        }
        field = VideoPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        SimpleExoPlayer exo = (SimpleExoPlayer) field.get(player);
        return exo.getCurrentMediaItem() == null ? null : String.valueOf(exo.getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void modeAlwaysPlaysTheVideoOnScreenAndOffStopsIt() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class).setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, launch).setup();
        // Post 7005's video 4001 scrolled onto the screen.
        AutoplayVideoView view = (AutoplayVideoView) PhotoViewerTest.feedRow(main, VideoAutoplayViewHolder.class).itemView;
        RecyclerView list = (RecyclerView) view.getParent();

        // Mode 1 (play on any network) chosen in the settings, the next scroll starts the video on screen inline.
        new SettingsViewModel().repository.setSetting("video_autoplay", 1);
        Host.settle(300);
        list.scrollBy(0, Math.max(1, view.getBottom() - list.getHeight()));
        String url = System.getProperty("ok.server.url") + "/video/4001.mp4";
        assertTrue(Host.waitFor(() -> AutoplayVideoView.current == view && url.equals(inlineSource(view))));

        // Switched off (mode 4), playback stops and scrolling starts none.
        new SettingsViewModel().repository.setSetting("video_autoplay", 4);
        assertTrue(Host.waitFor(() -> AutoplayVideoView.current == null));
        list.scrollBy(0, 1);
        Host.settle(1500);
        assertNull(AutoplayVideoView.current);
    }
}
