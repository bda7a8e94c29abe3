/*
 * Reads the expected settings from the server's seed file, signs in, and waits until the "pms"
 * preferences hold settings.get.version. It then checks every seeded key against the stored value,
 * and that a fresh MyProfileSettingsViewModel reports the FAQ row as enabled.
 */
package ru.ok.lite.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.presentation.myprofile.settings.MyProfileSettingsViewModel;

/** Signing in fetches settings.get into the pms store, and its consumers read the server's values. */
@RunWith(HostRunner.class)
public class ServerSettingsTest {

    @Test
    public void theServerSettingsReachThePmsStoreAndItsConsumers() throws Exception {
        // The path is relative to the working directory, and only the "settings" object of the
        // seed file is used.
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed.json")),
                StandardCharsets.UTF_8)).getJSONObject("settings");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");

        SharedPreferences pms = RuntimeEnvironment.getApplication().getSharedPreferences("pms", 0);
        // settings.get.version serves as the marker that the fetch has been stored; the message
        // dumps the whole store if it never appears.
        assertTrue("pms: " + pms.getAll(), Host.waitFor(() -> pms.contains("settings.get.version")));
        for (Iterator<String> keys = seed.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // getString turns a seeded number or boolean into its string form, so each stored
            // value must equal that text exactly.
            assertEquals(key, seed.getString(key), pms.getString(key, null));
        }

        // The server turns the FAQ row on (its default is off).
        MyProfileSettingsViewModel settings = new MyProfileSettingsViewModel();
        // faqEnabled() is polled because its value may arrive after construction.
        assertTrue(Host.waitFor(() -> Boolean.TRUE.equals(settings.faqEnabled().getValue())));
    }
}
