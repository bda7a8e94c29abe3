package ru.ok.lite.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;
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
import ru.ok.lite.hi.R;
import ru.ok.lite.photo.PhotoViewerTest;
import ru.ok.player.VideoPlayer;
import ru.ok.render.stream.view.VideoAutoplayViewHolder;
import ru.ok.view.video.player.ExoVideoPlayerFragment;

/**
 * A video tapped in the feed plays full screen. Robolectric decodes no video: the test checks the
 * source ExoPlayer was prepared with and its state. The device's part, a surface for the TextureView, is the host's.
 */
@RunWith(HostRunner.class)
public class VideoPlayerTest {

    private static ExoVideoPlayerFragment fragment(VideoPlayerActivityHi activity) {
        return (ExoVideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("video-player");
    }

    /** The ExoPlayer inside the fragment's VideoPlayer, or null before the player is made. */
    private static SimpleExoPlayer exo(VideoPlayerActivityHi activity) throws Exception {
        Field field = ExoVideoPlayerFragment.class.getDeclaredField("player");
        field.setAccessible(true);
        VideoPlayer player = (VideoPlayer) field.get(fragment(activity));
        if (player == null) {
            return null;
        }
        field = VideoPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        return (SimpleExoPlayer) field.get(player);
    }

    private static String source(VideoPlayerActivityHi activity) throws Exception {
        SimpleExoPlayer exo = exo(activity);
        return exo == null || exo.getCurrentMediaItem() == null ? null
                : String.valueOf(exo.getCurrentMediaItem().playbackProperties.uri);
    }

    /** Starts the player screen and gives its TextureView a surface, as the device's compositor does. */
    static VideoPlayerActivityHi play(Intent intent) throws Exception {
        VideoPlayerActivityHi activity = Robolectric.buildActivity(VideoPlayerActivityHi.class, intent).setup().get();
        TextureView texture = Host.findView(activity.getWindow().getDecorView(), TextureView.class);
        texture.setSurfaceTexture(new SurfaceTexture(0));
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(texture.getSurfaceTexture(), 320, 180);
        return activity;
    }

    @Test
    public void aFeedVideoPlaysPausesAndSeeks() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class).setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, launch).setup();
        // Post 7005 shows video 4001.
        PhotoViewerTest.feedRow(main, VideoAutoplayViewHolder.class).itemView.performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoPlayerActivityHi.class.getName(), started.getComponent().getClassName());
        assertEquals("4001", started.getStringExtra("video_id"));
        String url = System.getProperty("ok.server.url") + "/video/4001.mp4";
        assertEquals(url, started.getStringExtra("video_url"));

        VideoPlayerActivityHi activity = play(started);
        assertTrue(Host.waitFor(() -> url.equals(source(activity)) && exo(activity).getPlaybackState() == Player.STATE_READY));
        SimpleExoPlayer exo = exo(activity);
        assertTrue(exo.getPlayWhenReady());

        // The controls: pause, seek to 1 s, play; a tap on the player hides them and another shows them.
        View root = fragment(activity).getView();
        View playPause = root.findViewById(R.id.play_pause);
        SeekBar seekBar = root.findViewById(R.id.seek_bar);
        playPause.performClick();
        assertFalse(exo.getPlayWhenReady());
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 1, true);
        assertEquals(1000, exo.getCurrentPosition());
        Host.settle(100);
        playPause.performClick();
        assertTrue(exo.getPlayWhenReady());
        assertTrue(playPause.isShown());
        root.performClick();
        assertFalse(playPause.isShown());
        root.performClick();
        assertTrue(playPause.isShown());

        // Opened with the id alone, the player loads the video's URLs (video.get) and plays the one they give.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivityHi.class)
                .putExtra("video_id", "4002").putExtra("video_url", "");
        VideoPlayerActivityHi second = play(byId);
        String url2 = System.getProperty("ok.server.url") + "/video/4002.mp4";
        assertTrue(Host.waitFor(() -> url2.equals(source(second)) && exo(second).getPlaybackState() == Player.STATE_READY));

        // A stream that fails shows the retry dialog; retry prepares the player again, which fails again.
        Intent broken = new Intent(started).putExtra("video_url", System.getProperty("ok.server.url") + "/video/4999.mp4");
        VideoPlayerActivityHi third = play(broken);
        assertTrue(Host.waitFor(() -> fragment(third).getChildFragmentManager().findFragmentByTag("Dialog") != null));
        assertNotNull(exo(third).getPlayerError());
        DialogFragment dialog = (DialogFragment) fragment(third).getChildFragmentManager().findFragmentByTag("Dialog");
        dialog.getView().findViewById(R.id.btn_retry).performClick();
        assertNull(exo(third).getPlayerError());
        assertEquals(Player.STATE_BUFFERING, exo(third).getPlaybackState());
        assertTrue(Host.waitFor(() -> fragment(third).getChildFragmentManager().findFragmentByTag("Dialog") != null));
    }
}
