/*
 * Launches MainActivityHi signed out and drives the OAuth web login it starts for result. The
 * first test checks which activity is requested and that the intent carries an app id. The second
 * cancels the page through Host and checks that no tabs appear and no session key is stored. The
 * third builds the login activity itself and calls its WebViewClient by hand: a failed load, a
 * retry, then two presses of Back.
 */
package ru.ok.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ru.ok.lite.hi.R;
import ru.ok.oauthweb.OkOAuthLoginActivity;
import ru.ok.view.error.SmartEmptyViewAnimated;

/** Signed out, the login gate opens the web login: Cancel there, a page that fails to load, and Back. */
@RunWith(HostRunner.class)
public class StartTest {

    /**
     * Same helper as in MainTabsTest; null means no launch action.
     */
    private static ActivityController<MainActivityHi> launch(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        if (action != null) {
            intent.setAction("ru.ok.lite.hi." + action);
        }
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    @Test
    public void signedOutTheLoginGateOpensTheWebLogin() throws Exception {
        ActivityController<MainActivityHi> main = launch(null);
        // peek leaves the started intent queued, so the next line can read the same one again.
        assertTrue(Host.waitFor(() -> shadowOf(main.get()).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(main.get()).peekNextStartedActivityForResult();
        assertEquals(OkOAuthLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.intent.getStringExtra("ok_app_id"));
    }

    @Test
    public void aCancelledLoginLeavesTheUserAtTheGate() throws Exception {
        ActivityController<MainActivityHi> main = launch(null);
        // With no login or password the page ends with result code 3 and an "error" extra of
        // "access_denied", which the main screen then shows as a toast.
        ActivityController<OkOAuthLoginActivity> login = Host.signInOnWebPage(main, null, null);
        assertEquals(3, shadowOf(login.get()).getResultCode());
        assertEquals("access_denied", shadowOf(login.get()).getResultIntent().getStringExtra("error"));
        Host.settle(1000);
        assertEquals("access_denied", ShadowToast.getTextOfLatestToast());
        // No pager and no stored session key mean the user is still at the gate.
        assertNull(main.get().findViewById(R.id.pager));
        assertNull(Host.storedSessionKey());
    }

    @Test
    public void aPageThatFailsShowsRetryAndBackWalksTheHistoryThenCancels() throws Exception {
        ActivityController<MainActivityHi> main = launch(null);
        assertTrue(Host.waitFor(() -> shadowOf(main.get()).peekNextStartedActivityForResult() != null));
        // get takes the intent off the queue; Robolectric does not launch started activities
        // itself, so the login screen is built from that intent.
        Intent started = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        OkOAuthLoginActivity login = Robolectric.buildActivity(OkOAuthLoginActivity.class, started).setup().get();
        WebView web = Host.findView(login.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();
        SmartEmptyViewAnimated empty = login.findViewById(R.id.empty_view);
        String server = System.getProperty("ok.server.url");
        // The first load is the authorize URL on the server named by the ok.server.url property,
        // and an APPCAPS cookie is already set for that server.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server + "/oauth/authorize?client_id="));
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(server)).contains("APPCAPS="));
        assertEquals(View.GONE, empty.getVisibility());

        // The host's WebView: the sign-in page loaded, then a link on it to a page that cannot be reached.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        String link = server + "/faq";
        // false means the link is loaded inside the WebView rather than handed elsewhere.
        assertFalse(client.shouldOverrideUrlLoading(web, link));
        web.loadUrl(link);
        shadowOf(web).pushEntryToHistory(link);
        client.onPageStarted(web, link, null);
        // The error comes between page start and page finish; after the finish the empty view
        // shows state 2 with the texts "No connection" and "Refresh".
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", link);
        client.onPageFinished(web, link);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(2, empty.getState());
        assertTrue(Host.texts(empty).containsAll(Arrays.asList("No connection", "Refresh")));

        // Retry loads the failed page again; once it loads, the error view goes.
        empty.findViewById(R.id.button).performClick();
        // Retry reloads the failed link itself, not the sign-in page.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        client.onPageStarted(web, link, null);
        // Starting the page moves the view from state 2 to state 1, and a finish with no error
        // hides it.
        assertEquals(1, empty.getState());
        client.onPageFinished(web, link);
        assertEquals(View.GONE, empty.getVisibility());

        // Back goes to the sign-in page first; the next Back cancels the login.
        login.onBackPressed();
        // With two history entries the first Back calls goBack once and does not finish the
        // activity.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        // The second Back finishes the login with RESULT_CANCELED.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }
}
