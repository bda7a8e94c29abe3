/*
 * Signs in on the web page, opens the MyProfileFragment's Settings and taps Log out. It checks
 * that the main screen finishes and starts MainActivityHi again and that auth_store loses its
 * au_session set. It then checks that the server now rejects the old session key. The helpers work
 * together: myProfile finds the shown profile fragment at any nesting depth, withText finds a
 * shown text view under it, and clickable moves from that text to the view that takes the tap.
 */
package ru.ok.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.hi.R;
import ru.ok.view.myprofile.MyProfileFragment;

/** Logging out ends the session on the server and here, and the main screen starts again at the login. */
@RunWith(HostRunner.class)
public class LogoutTest {

    /**
     * Depth-first over each manager's fragments and their child managers; a profile fragment
     * counts only once its view exists.
     */
    private static MyProfileFragment myProfile(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MyProfileFragment && fragment.getView() != null) {
                return (MyProfileFragment) fragment;
            }
            // getFragments can hold null entries, which are skipped instead of recursed into.
            MyProfileFragment inner = fragment == null ? null : myProfile(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static TextView withText(View view, String text) {
        // contentEquals accepts styled text; isShown needs the view and all its ancestors visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view a tap on this one lands on: itself or its nearest clickable parent. */
    private static View clickable(View view) {
        // Stops at the first clickable ancestor, or at the top of the hierarchy if none is
        // clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void logoutEndsTheSessionAndRestartsAtTheLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.MY_PROFILE");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> main.get().findViewById(R.id.pager) != null));
        Host.settle(1000);
        // Sign-in finished without the app asking for the login screen again.
        assertNull(shadowOf(main.get()).peekNextStartedActivityForResult());
        // Held for the server check after logout.
        String oldKey = Host.storedSessionKey();
        assertNotNull(oldKey);

        // The my-profile tab's Settings page, its logout row.
        assertTrue(Host.waitFor(() -> myProfile(main.get().getSupportFragmentManager()) != null));
        // Searching only the profile fragment's view keeps the same text elsewhere on screen from
        // matching.
        View root = myProfile(main.get().getSupportFragmentManager()).getView();
        assertTrue(Host.waitFor(() -> withText(root, "Settings") != null));
        clickable(withText(root, "Settings")).performClick();
        assertTrue(Host.waitFor(() -> withText(root, "Log out") != null));
        clickable(withText(root, "Log out")).performClick();

        assertTrue("the main screen closes", Host.waitFor(() -> main.get().isFinishing()));
        // The activity that the finishing screen started.
        Intent restart = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("and starts again", restart);
        assertEquals(MainActivityHi.class.getName(), restart.getComponent().getClassName());
        // Polled because the stored session may be cleared after the screen finishes.
        assertTrue(Host.waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("auth_store",
                Context.MODE_PRIVATE).getStringSet("au_session", null) == null));

        // The old session is over on the server too.
        HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty("ok.server.url")
                + "/api/users.getCurrentUser").openConnection();
        call.setDoOutput(true);
        try (OutputStream out = call.getOutputStream()) {
            out.write(("{\"session_key\":\"" + oldKey + "\"}").getBytes("UTF-8"));
        }
        // The server answers the old key with 400.
        assertEquals(400, call.getResponseCode());
        // For a 4xx status the body is read from getErrorStream, since getInputStream throws on
        // such a response.
        assertTrue(new java.util.Scanner(call.getErrorStream(), "UTF-8").useDelimiter("\\A").next().contains("\"error_code\":102"));
    }
}
