package ru.ok.oauthweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/** Job 4: the web sign-in; a refused form stores no session. */
@RunWith(HostRunner.class)
public class WebLoginTest {

    private static ActivityController<MainActivityHi> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    /** The stored session key (SessionKeyConverter's entry in auth_store's au_session set), or null. */
    private static String storedSessionKey() {
        Set<String> session = RuntimeEnvironment.getApplication()
                .getSharedPreferences("auth_store", Context.MODE_PRIVATE).getStringSet("au_session", null);
        if (session != null) {
            for (String entry : session) {
                if (entry.startsWith("au_session_key=")) {
                    return entry.substring("au_session_key=".length());
                }
            }
        }
        return null;
    }

    @Test
    public void aRefusedFormLeavesTheUserAtTheLogin() throws Exception {
        ActivityController<MainActivityHi> main = launch();
        ActivityController<OkOAuthLoginActivity> login = Host.signInOnWebPage(main, "sam", "wrong");
        assertEquals(3, shadowOf(login.get()).getResultCode());
        assertEquals("invalid_credentials", shadowOf(login.get()).getResultIntent().getStringExtra("error"));
        Host.settle(1000);
        assertNull(main.get().findViewById(ru.ok.lite.hi.R.id.pager));
        assertNull(storedSessionKey());
    }
}
