package ru.ok.lite.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.web.InternalWebActivityHi;
import ru.ok.presentation.video.VideoViewModel;

/** The Settings tab of my profile: the autoplay choice (SettingsRestartTest: kept for the next start) and the FAQ row (server flag on); LogoutTest taps the logout row. */
@RunWith(HostRunner.class)
public class SettingsTest {

    /** The visible text view with exactly this text, or null. */
    static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) that holds the text. */
    static View row(View root, String label) {
        View view = text(root, label);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void autoplayChoiceAndFaqRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.MY_PROFILE");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        View root = main.get().getWindow().getDecorView();
        assertTrue("tabs in " + Host.texts(root), Host.waitFor(() -> text(root, "Settings") != null));
        text(root, "Settings").performClick();
        assertTrue("settings rows in " + Host.texts(root), Host.waitFor(() -> row(root, "Video autoplay") != null));
        RecyclerView list = (RecyclerView) row(root, "Video autoplay").getParent();

        // The server's feed default (seed: wifi only) keeps autoplay off off Wi-Fi; "Always" turns it on.
        VideoViewModel video = new VideoViewModel();
        assertTrue(Host.waitFor(() -> Boolean.FALSE.equals(video.repository.observeAutoplayEnabled().getValue())));
        row(root, "Video autoplay").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.waitFor(() -> row(dialog.getWindow().getDecorView(), "Always") != null));
        row(dialog.getWindow().getDecorView(), "Always").performClick();
        assertTrue(Host.waitFor(() -> !dialog.isShowing() && row(root, "Always") != null));
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings_repostory_impl", 0).getInt("video_autoplay", 0));
        assertTrue(Host.waitFor(() -> Boolean.TRUE.equals(video.repository.observeAutoplayEnabled().getValue())));

        // faq.link.enabled is on at the server: the Help row opens the FAQ page inside the app.
        assertTrue("help row in " + Host.texts(root), Host.waitFor(() -> {
            list.scrollBy(0, 200);
            return row(root, "Help") != null;
        }));
        row(root, "Help").performClick();
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(InternalWebActivityHi.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("ok.server.url") + "/faq", web.getStringExtra("url"));
    }
}
