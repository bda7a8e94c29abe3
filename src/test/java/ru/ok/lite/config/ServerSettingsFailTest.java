/*
 * Makes settings.get fail on the server, then signs in with the STREAM action. It checks that the
 * feed still shows a known post and that the "pms" preferences hold no settings.get.version key.
 */
package ru.ok.lite.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/** With settings.get failing, the sign-in goes on to the feed and stores no server settings. */
@RunWith(HostRunner.class)
public class ServerSettingsFailTest {

    @Test
    public void aFailingSettingsCallLeavesTheStoredSettingsAndTheSignInGoesOn() throws Exception {
        // Opening and closing the stream sends the request that makes later settings.get calls
        // fail with code 1. Its body is ignored, and it must happen before the activity is built.
        new URL(System.getProperty("ok.server.url") + "/_stub/fail?method=settings.get&code=1").openStream().close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class).setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue("the feed shows", Host.waitFor(() -> String.join("\n", Host.texts(main.get().getWindow().getDecorView()))
                .contains("First day of autumn and the city already smells of roasted chestnuts.")));
        // A missing settings.get.version key means no settings were stored from the failed call.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("pms", 0).contains("settings.get.version"));
    }
}
