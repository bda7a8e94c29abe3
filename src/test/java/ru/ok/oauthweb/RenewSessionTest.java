/*
 * Signs in, ends the stored session on the server, forces a refresh and expects the app to start
 * an activity for result again, then signs in once more. The old key is read before the session is
 * ended so it can be compared with the key stored after the second sign-in. A different key, with
 * the pager still present, shows the app went on with a new session.
 */
package ru.ok.oauthweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/** When the server ends the session, the next call gets 102, the web login shows again and the call goes on with the new session. */
@RunWith(HostRunner.class)
public class RenewSessionTest {

    /** Ends the session on the server, as the app's own logout call does. */
    private static void expireOnServer(String sessionKey) throws Exception {
        // Sends the key as a JSON body to auth.expireSession on the host given by the
        // ok.server.url property. The key is put into the JSON unescaped, so it is taken to hold
        // no quotes or backslashes.
        HttpURLConnection expire = (HttpURLConnection) new URL(System.getProperty("ok.server.url")
                + "/api/auth.expireSession").openConnection();
        // setDoOutput makes HttpURLConnection send a request body, which makes the method POST.
        expire.setDoOutput(true);
        expire.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = expire.getOutputStream()) {
            out.write(("{\"session_key\":\"" + sessionKey + "\"}").getBytes("UTF-8"));
        }
        // getResponseCode sends the request and waits for the reply, so the session is ended
        // before the refresh below.
        assertEquals(200, expire.getResponseCode());
        expire.disconnect();
    }

    @Test
    public void anEndedSessionIsRenewedThroughTheWebLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> main.get().findViewById(ru.ok.lite.hi.R.id.pager) != null));
        String oldKey = Host.storedSessionKey();
        assertNotNull(oldKey);
        // The pause gives time for any extra login launch to appear.
        // peekNextStartedActivityForResult reads without consuming, and null here means none is
        // pending, so the later non-null peek comes from the refresh.
        Host.settle(1000);
        assertNull(shadowOf(main.get()).peekNextStartedActivityForResult());

        expireOnServer(oldKey);
        // The refreshable is looked up again after the wait rather than kept. Calling onRefresh
        // directly makes the next server call without any UI gesture.
        assertTrue(Host.waitFor(() -> Host.refreshable(main.get().getSupportFragmentManager()) != null));
        Host.refreshable(main.get().getSupportFragmentManager()).onRefresh();

        assertTrue("the web login starts again",
                Host.waitFor(() -> shadowOf(main.get()).peekNextStartedActivityForResult() != null));
        Host.signInOnWebPage(main, "sam", "secret1");
        // Both a stored key and a difference from oldKey are required, since the same key would
        // mean the old session was reused.
        assertTrue(Host.waitFor(() -> Host.storedSessionKey() != null && !oldKey.equals(Host.storedSessionKey())));
        assertNotNull(main.get().findViewById(ru.ok.lite.hi.R.id.pager));
    }
}
