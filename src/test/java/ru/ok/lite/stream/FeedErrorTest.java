/*
 * Checks the feed's error and empty states against the test server. failStreamGet arms or clears a
 * stream.get failure, fragment finds the FeedFragment in nested fragment managers, and shownText
 * finds a visible TextView with exact text. The failure is armed before the activity starts, so
 * the first feed load fails. It is cleared before Retry is clicked, so the reload succeeds and
 * ends in the empty-feed state.
 */
package ru.ok.lite.stream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/**
 * A server error on stream.get shows the error view with Retry; Retry asks again, and the
 * feed of a user who follows nobody (nora in the seed) shows the empty-feed state.
 */
@RunWith(HostRunner.class)
public class FeedErrorTest {

    /**
     * Searches depth first through each fragment's child manager, so a FeedFragment hosted inside
     * another fragment is found. The first match in list order wins, and null means none is
     * attached yet, which the wait in the test relies on.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static TextView shownText(View view, String text) {
        // Only the view's own visibility is checked, but a hidden parent still prunes its subtree
        // because the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes the stand-in fail every stream.get with the code, or succeed again (null). */
    private static void failStreamGet(String code) throws Exception {
        new URL(System.getProperty("ok.server.url") + "/_stub/fail?method=stream.get"
                + (code == null ? "" : "&code=" + code)).openStream().close();
    }

    @Test
    public void aServerErrorShowsRetryWhichLoadsAgainAndAnEmptyFeedShowsTheEmptyState() throws Exception {
        // Arming the failure first makes the very first stream.get of this run fail.
        failStreamGet("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "nora", "secret9");
        assertTrue(Host.waitFor(() -> fragment(main.get().getSupportFragmentManager(), FeedFragment.class) != null));
        View feed = fragment(main.get().getSupportFragmentManager(), FeedFragment.class).getView();

        assertTrue("the error view shows", Host.waitFor(() -> shownText(feed, "Something went wrong") != null));
        // Retry is a TextView labelled Refresh on the same error view.
        TextView retry = shownText(feed, "Refresh");
        assertTrue("with Retry", retry != null);
        // 300 ms give any automatic reload time to run; the error view must still be there
        // afterwards.
        Host.settle(300);
        assertTrue("and stays while the server fails", shownText(feed, "Something went wrong") != null);

        // The failure is cleared before the click, so Retry's request succeeds.
        failStreamGet(null);
        retry.performClick();
        assertTrue("Retry loads the (empty) feed", Host.waitFor(() -> shownText(feed, "The feed is empty") != null));
        // After a successful load, the error text is no longer shown.
        assertFalse(shownText(feed, "Something went wrong") != null);
        assertTrue("the empty state has no Retry", shownText(feed, "Refresh") == null);
    }
}
