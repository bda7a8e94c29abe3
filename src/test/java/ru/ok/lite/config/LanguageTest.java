/*
 * Opens the profile tab in English and signs in as olga. It then waits until "ru" is stored under
 * "locale" in the "localization" preferences and the controller holds a new activity instance.
 * Finally it checks that the new screen's resources and shown texts are Russian.
 */
package ru.ok.lite.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/**
 * The account's language (users.getCurrentUser locale) is stored in "localization", the open screen is
 * recreated and its context wrapped in that language, with the Russian strings (plural and gendered forms).
 */
@RunWith(HostRunner.class)
public class LanguageTest {

    @Test
    public void theAccountLanguageRecreatesTheOpenScreenInIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.MY_PROFILE");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        // The first instance is kept so that recreation can be detected by reference.
        MainActivityHi first = main.get();
        assertEquals("en", first.getResources().getConfiguration().getLocales().get(0).getLanguage());

        Host.signInOnWebPage(main, "olga", "secret10");
        assertTrue(Host.waitFor(() -> "ru".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("localization", 0).getString("locale", null))));
        // main.get() returns the controller's current activity, so a different object proves the
        // screen was recreated.
        assertTrue("recreated", Host.waitFor(() -> main.get() != first));
        assertEquals("ru", main.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // "29 лет" exercises the plural form. Each text is polled because the recreated screen
        // fills its views after it starts, and a failure reports every text shown.
        for (String text : new String[]{"Лента", "Друзья", "Настройки", "29 лет"}) {
            assertTrue(text + " in " + Host.texts(main.get().getWindow().getDecorView()),
                    Host.waitFor(() -> String.join("\n", Host.texts(main.get().getWindow().getDecorView())).contains(text)));
        }
    }
}
