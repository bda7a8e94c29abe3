/*
 * Signs in on the web page, tells the test server through its /_stub/fail path how to treat
 * auth.expireSession, then logs out through Settings. It checks four things: the stored au_session
 * set disappears, the main screen finishes and restarts MainActivityHi, and the restarted activity
 * starts OkOAuthLoginActivity for result. Finally, the server's /_stub/state reports no expired
 * session. tappable locates the text to press and climbs to where a tap would land; get reads a
 * whole response body from the server.
 */
package ru.ok.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.hi.R;
import ru.ok.oauthweb.OkOAuthLoginActivity;

/** With the server unreachable, logging out still ends the session here. */
@RunWith(HostRunner.class)
public class LogoutOfflineTest {

    /** The shown text view with this text under view, or its nearest clickable parent (where a tap lands). */
    private static View tappable(View view, String text) {
        // contentEquals compares against the CharSequence as is, so styled text matches too;
        // isShown also requires every ancestor to be visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            // Climbs until a clickable view or until the parent is no longer a View, which returns
            // the topmost view when nothing on the way is clickable.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        // The ViewGroup check is part of the loop condition, so a view without children ends the
        // search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String get(String path) throws Exception {
        try (Scanner in = new Scanner(new URL(System.getProperty("ok.server.url") + path).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void logoutWithTheServerUnreachableStillClearsTheSession() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.MY_PROFILE");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> main.get().findViewById(R.id.pager) != null));
        // Gives the work after sign-in time to finish before the session is checked.
        Host.settle(1000);
        assertNotNull(session());

        // From here the logout's batch (push.unsubscribe, auth.expireSession) gets no answer at all.
        get("/_stub/fail?method=auth.expireSession&code=0");
        View root = main.get().getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> tappable(root, "Settings") != null));
        tappable(root, "Settings").performClick();
        assertTrue(Host.waitFor(() -> tappable(root, "Log out") != null));
        tappable(root, "Log out").performClick();

        // A null set means the whole au_session entry was removed from auth_store.
        assertTrue("the stored session is cleared", Host.waitFor(() -> session() == null));
        assertTrue("the main screen closes", Host.waitFor(() -> main.get().isFinishing()));
        // The intent the finishing activity started is used to launch the fresh one, as the system
        // would.
        Intent restart = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivityHi.class.getName(), restart.getComponent().getClassName());
        ActivityController<MainActivityHi> again = Robolectric.buildActivity(MainActivityHi.class, restart).setup();
        assertTrue("it starts again at the login", Host.waitFor(() -> shadowOf(again.get()).peekNextStartedActivityForResult() != null));
        assertEquals(OkOAuthLoginActivity.class.getName(),
                shadowOf(again.get()).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // The server state must not record an expiry, so the local clearing happened without the
        // server's answer.
        assertFalse("the server never heard of the logout", get("/_stub/state").contains("\"expired\":true"));
    }

    /**
     * Returns the raw set, or null once it has been removed.
     */
    private static Object session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("auth_store", Context.MODE_PRIVATE)
                .getStringSet("au_session", null);
    }
}
