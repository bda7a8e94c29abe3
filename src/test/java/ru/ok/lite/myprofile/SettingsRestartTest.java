package ru.ok.lite.myprofile;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.presentation.video.VideoViewModel;

/** The autoplay choice made in the settings holds at the next start of the program. */
@RunWith(HostRunner.class)
public class SettingsRestartTest {

    @Test
    public void aSavedAutoplayChoiceHoldsAtTheNextStart() throws Exception {
        // A new process finds the preferences that the choice of "Always" (SettingsTest) left.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_repostory_impl", 0)
                .edit().putInt("video_autoplay", 1).commit();
        VideoViewModel video = new VideoViewModel();
        assertTrue("the stored choice plays videos", Host.waitFor(() -> Boolean.TRUE.equals(video.repository.observeAutoplayEnabled().getValue())));
    }
}
