/*
 * Drives MainActivityHi under HostRunner after an account of type ru.ok.android is placed on the
 * device with an auth token and a picture URL on the test server. The test has three phases.
 * Choosing another user dismisses the prompt and starts the web login, and backing out of it
 * closes the app. A fresh launch tapping the account's button stores user 1001 with session type
 * ok.ext.app. After the server expires that session, a refresh obtains a new key of the same type.
 * None of these phases starts the web login except the first.
 */
package ru.ok.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ru.ok.lite.hi.R;
import ru.ok.oauthweb.OkOAuthLoginActivity;

/** The account of the full app on the device signs the user in with one tap. */
@RunWith(HostRunner.class)
public class ExtLoginTest {

    /**
     * Each call builds and sets up a new activity, so the phases do not share one.
     */
    private static ActivityController<MainActivityHi> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    /**
     * Yields null until the fragment tagged ext_login_prompt has a view, so waitFor can poll it
     * and callers can use getView() directly.
     */
    private static Fragment prompt(ActivityController<MainActivityHi> main) {
        Fragment prompt = main.get().getSupportFragmentManager().findFragmentByTag("ext_login_prompt");
        return prompt != null && prompt.getView() != null ? prompt : null;
    }

    @Test
    public void theFullAppAccountSignsInWithOneTap() throws Exception {
        // The host's part: the full app has put its account on the device.
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account("Sam Smith", "ru.ok.android");
        // The shadow puts the account in place directly; the token and user data are attached to
        // it afterwards.
        shadowOf(accounts).addAccount(account);
        accounts.setAuthToken(account, "authentication_token", "fullapp-3f9c2b7d");
        // The picture lives on the per-test server whose address HostRunner publishes as
        // ok.server.url.
        accounts.setUserData(account, "user_pic_url", System.getProperty("ok.server.url") + "/img/user-1001.png");

        // "Other user": the prompt goes away and the web login starts; backing out of it closes the app.
        ActivityController<MainActivityHi> first = launch();
        assertTrue(Host.waitFor(() -> prompt(first) != null));
        // Nothing is started before the tap, so the later check shows the tap itself started the
        // login.
        assertNull(shadowOf(first.get()).peekNextStartedActivityForResult());
        prompt(first).getView().findViewById(R.id.login_by_other_user).performClick();
        assertTrue(Host.waitFor(() -> shadowOf(first.get()).peekNextStartedActivityForResult() != null));
        assertNull(prompt(first));
        // getNext, unlike peek, takes the intent off the queue.
        ShadowActivity.IntentForResult web = shadowOf(first.get()).getNextStartedActivityForResult();
        ActivityController<OkOAuthLoginActivity> webLogin = Robolectric.buildActivity(OkOAuthLoginActivity.class, web.intent).setup();
        // Main is stopped before the login answers, then gets the back press's result code with no
        // data and resumes, in the order the system would use.
        first.pause().stop();
        webLogin.get().onBackPressed();
        shadowOf(first.get()).receiveResult(web.intent, shadowOf(webLogin.get()).getResultCode(), null);
        first.start().resume();
        // A cancelled web login finishes the main activity.
        assertTrue(Host.waitFor(() -> first.get().isFinishing()));
        webLogin.pause().stop().destroy();
        first.pause().stop().destroy();

        // The account's own button signs in as its user with a session of the full app's kind.
        ActivityController<MainActivityHi> main = launch();
        assertTrue(Host.waitFor(() -> prompt(main) != null));
        // The greeting is among the prompt's visible texts.
        assertTrue(Host.texts(prompt(main).getView()).contains("Hi, Sam!"));
        prompt(main).getView().findViewById(R.id.button_login).performClick();
        assertTrue(Host.waitFor(() -> main.get().findViewById(R.id.pager) != null));
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("auth_store", Context.MODE_PRIVATE);
        // The same id that appears in the account's picture URL.
        assertEquals("1001", store.getString("au_uid", null));
        assertEquals("ok.ext.app", store.getString("au_session_type", null));
        assertNull(prompt(main));
        // No activity was started for result, so this sign-in bypassed the web login.
        assertNull(shadowOf(main.get()).peekNextStartedActivityForResult());

        // The server ends that session: the next call signs in again with the stored auth_token, no web login.
        Host.settle(1000);
        // Kept to expire it on the server and to tell the replacement apart.
        String oldKey = Host.storedSessionKey();
        HttpURLConnection expire = (HttpURLConnection) new URL(System.getProperty("ok.server.url")
                + "/api/auth.expireSession").openConnection();
        expire.setDoOutput(true);
        try (OutputStream out = expire.getOutputStream()) {
            out.write(("{\"session_key\":\"" + oldKey + "\"}").getBytes("UTF-8"));
        }
        // The server accepted the expiry.
        assertEquals(200, expire.getResponseCode());
        assertTrue(Host.waitFor(() -> Host.refreshable(main.get().getSupportFragmentManager()) != null));
        // Calling onRefresh directly stands in for a pull and makes the feed call the server with
        // the expired key.
        Host.refreshable(main.get().getSupportFragmentManager()).onRefresh();
        // A non-null key different from the old one shows a new session was obtained.
        assertTrue(Host.waitFor(() -> Host.storedSessionKey() != null && !oldKey.equals(Host.storedSessionKey())));
        assertEquals("ok.ext.app", store.getString("au_session_type", null));
        assertNull(shadowOf(main.get()).peekNextStartedActivityForResult());
    }
}
