package ru.ok.lite.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.clicks.LinkClick;
import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;
import ru.ok.view.api.WebFragment;

/** A link to another site goes to the browser; site pages open signed in inside InternalWebActivityHi. */
@RunWith(HostRunner.class)
public class LinksTest {

    private static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void outsideLinksGoToTheBrowserAndSitePagesOpenInside() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class).setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        View root = main.get().getWindow().getDecorView();

        // The link of seed post 7003 goes to the browser.
        Predicate<View> link = v -> v.getTag(R.id.tag_click_action) instanceof LinkClick;
        assertTrue(Host.waitFor(() -> find(root, v -> v instanceof RecyclerView && Host.texts(v).size() > 2) != null));
        RecyclerView feed = (RecyclerView) find(root, v -> v instanceof RecyclerView && Host.texts(v).size() > 2);
        for (int step = 0; step < 40 && find(root, link) == null; step++) {
            feed.scrollBy(0, feed.getHeight() / 2);
            Host.settle(50);
        }
        find(root, link).performClick();
        Intent browser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/articles/analog-restoration", browser.getDataString());

        // A site path (what the settings' FAQ row asks for) opens InternalWebActivityHi on the setting's host.
        new InternalWebNavigator(main.get().getSupportFragmentManager().getFragments().get(0)).onUrlClosed("faq");
        Intent inside = shadowOf(main.get()).getNextStartedActivity();
        String server = System.getProperty("ok.server.url");
        assertEquals(InternalWebActivityHi.class.getName(), inside.getComponent().getClassName());
        assertEquals(server + "/faq", inside.getStringExtra("url"));
        ActivityController<InternalWebActivityHi> page = Robolectric.buildActivity(InternalWebActivityHi.class, inside).setup();
        WebView web = Host.findView(page.get().getWindow().getDecorView(), WebView.class);
        assertEquals(server + "/faq?current.locale=en", shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(server).contains("APPCAPS="));

        // The site's sign-in link: its own-site target is signed with the session (mob api/goto) and loads inside;
        // a target on another site is not signed and nothing loads.
        WebViewClient client = shadowOf(web).getWebViewClient();
        String hook = server + "/apphook/login?login=&token=&redirect=";
        assertTrue(client.shouldOverrideUrlLoading(web, hook + URLEncoder.encode(server + "/help", "UTF-8")));
        String signed = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection go = (HttpURLConnection) new URL(signed).openConnection();
        go.setInstanceFollowRedirects(false);
        assertEquals(302, go.getResponseCode());
        assertEquals(server + "/help", go.getHeaderField("Location"));
        go.disconnect();
        assertTrue(client.shouldOverrideUrlLoading(web, hook + URLEncoder.encode("https://example.org/", "UTF-8")));
        assertEquals(signed, shadowOf(web).getLastLoadedUrl());
        assertFalse("site links load inside", client.shouldOverrideUrlLoading(web, server + "/about"));

        // A load error shows the error view; its Retry loads the failed page again.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", server + "/help");
        View retry = page.get().findViewById(R.id.button);
        assertTrue(retry.isShown());
        retry.performClick();
        assertEquals(server + "/help", shadowOf(web).getLastLoadedUrl());

        // Back walks the WebView's history (the pages the WebView went through), and is left to the screen without one.
        WebFragment fragment = (WebFragment) page.get().getSupportFragmentManager().findFragmentByTag("web");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(fragment.onKey(web, KeyEvent.KEYCODE_BACK, back));
        shadowOf(web).pushEntryToHistory(server + "/faq?current.locale=en");
        shadowOf(web).pushEntryToHistory(server + "/help");
        shadowOf(web).pushEntryToHistory(server + "/about");
        assertTrue(fragment.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The key's release goes back no further: one press, one page.
        assertTrue(fragment.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
