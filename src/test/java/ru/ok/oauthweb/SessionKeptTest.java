/*
 * Signs in once, checks that a session key is stored and no further login is pending, and then
 * destroys the activity. A fresh launch must then reach the pager with no activity started for
 * result, so the stored key alone is enough.
 */
package ru.ok.oauthweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/** After signing in on the web page the session is stored and the next launch needs no login. */
@RunWith(HostRunner.class)
public class SessionKeptTest {

    /**
     * The intent has no action, the same as a plain app launch.
     */
    private static ActivityController<MainActivityHi> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    @Test
    public void signingInKeepsTheSessionForTheNextLaunch() throws Exception {
        ActivityController<MainActivityHi> main = launch();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> main.get().findViewById(ru.ok.lite.hi.R.id.pager) != null));
        assertNotNull(Host.storedSessionKey());
        Host.settle(1000);
        assertNull("no second login after signing in", shadowOf(main.get()).peekNextStartedActivityForResult());
        // The first activity goes through its full teardown so the second launch cannot reuse its
        // state.
        main.pause().stop().destroy();

        ActivityController<MainActivityHi> again = launch();
        assertTrue(Host.waitFor(() -> again.get().findViewById(ru.ok.lite.hi.R.id.pager) != null));
        // Null means no login screen was started for result on this launch.
        assertNull(shadowOf(again.get()).peekNextStartedActivityForResult());
    }
}
