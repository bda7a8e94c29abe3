/*
 * Opens the login screen and posts a wrong password directly to the form URL the WebView loaded.
 * The reply must be a 200 page that shows the error and the password field again, and no session
 * may be stored. Signing in with the right password on the same login screen then reaches the
 * pager with a stored key.
 */
package ru.ok.oauthweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/** The web sign-in; a wrong password shows the form again (StartTest: Cancel, load errors and Back). */
@RunWith(HostRunner.class)
public class WebLoginTest {

    private static ActivityController<MainActivityHi> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    @Test
    public void aWrongPasswordShowsTheFormAgainAndTheRightOneSignsIn() throws Exception {
        ActivityController<MainActivityHi> main = launch();
        ActivityController<OkOAuthLoginActivity> login = Host.loginScreen(main);
        // The last URL the login WebView loaded is used as the form target, so the post goes where
        // the page would send it.
        String page = shadowOf(Host.findView(login.get().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        HttpURLConnection refused = Host.postSignInForm(page, "action=login&login=sam&password=secret2");
        // A refusal is expected to return 200, not an error status.
        assertEquals(200, refused.getResponseCode());
        // The delimiter \A matches only at the start of input, so next() reads the whole body as
        // one string.
        String shown = new Scanner(refused.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(shown, shown.contains("Wrong login or password") && shown.contains("name=\"password\""));
        assertNull(Host.storedSessionKey());

        // The existing login controller is passed so sign-in finishes on the screen that refused
        // the wrong password.
        Host.signInOnWebPage(main, login, "sam", "secret1");
        assertTrue(Host.waitFor(() -> main.get().findViewById(ru.ok.lite.hi.R.id.pager) != null));
        assertNotNull(Host.storedSessionKey());
    }
}
