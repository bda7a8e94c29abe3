/*
 * Drives the feed screen under Robolectric against a server whose base URL comes from the
 * ok.server.url system property. The package-visible helpers launchFeed, firstPostActions, likers
 * and setOnline are shared with other tests. The test taps the first post's like and checks that
 * the heart and count change before the server answers, then polls the server's state until the
 * signed-in user's id appears. It then refreshes, unlikes, and goes offline and back online. Each
 * phase starts from the state the previous one left, so the order of steps matters.
 */
package ru.ok.lite.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;
import ru.ok.ok_widgets.actions.ActionWidgetsTwoLinesView;

/** The like action of a feed item toggles at once, reaches the server, and waits while offline. */
@RunWith(HostRunner.class)
public class LikeTest {
    /**
     * Seed text of the first post; finding it among the screen's texts shows that the feed has
     * loaded.
     */
    static final String FIRST_POST = "First day of autumn and the city already smells of roasted chestnuts.";

    /** The server's likers of one like id (the stand-in's state page). */
    static String likers(String likeId) throws Exception {
        // Fetches /_stub/state and reads the whole body as one token: the \A delimiter matches
        // only at the input's start, so next() returns everything.
        try (InputStream in = new URL(System.getProperty("ok.server.url") + "/_stub/state").openStream()) {
            String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // optJSONArray gives null for an id with no likes, and that case returns "[]". Callers
            // test with contains on this JSON text, so they see an absent id as not liked.
            JSONArray list = new JSONObject(json).getJSONObject("likes").optJSONArray(likeId);
            return list == null ? "[]" : list.toString();
        }
    }

    /** Signs in on the feed tab and returns the footer widget of the first post (seed topic 7001). */
    static ActionWidgetsTwoLinesView firstPostActions(ActivityController<MainActivityHi> main) throws Exception {
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue("the feed shows the first post", Host.waitFor(() ->
                String.join("\n", Host.texts(main.get().getWindow().getDecorView())).contains(FIRST_POST)));
        // The result of this wait is not checked, so the returned widget can be null; callers
        // assert it is not null.
        Host.waitFor(() -> Host.findView(main.get().getWindow().getDecorView(), ActionWidgetsTwoLinesView.class) != null);
        return Host.findView(main.get().getWindow().getDecorView(), ActionWidgetsTwoLinesView.class);
    }

    static ActivityController<MainActivityHi> launchFeed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        // The action selects the feed tab; setup() takes the activity through create, start and
        // resume until it is visible.
        intent.setAction("ru.ok.lite.hi.STREAM");
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    /** The device's network goes down or comes back, as the system broadcasts it. */
    public static void setOnline(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a Wi-Fi network info that is connected or disconnected in both its detailed and its
        // coarse state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Changing the shadow alone notifies no one. The broadcast makes the app's connectivity
        // receivers re-check the network.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void aTapLikesAtOnceReachesTheServerAndASecondTapUndoes() throws Exception {
        ActivityController<MainActivityHi> main = launchFeed();
        ActionWidgetsTwoLinesView actions = firstPostActions(main);
        assertNotNull(actions);
        TextView like = actions.findViewById(R.id.like_action);
        TextView count = actions.findViewById(R.id.like_count);
        // The seed post starts with two likes, none from the signed-in user.
        assertEquals("2", count.getText().toString());
        assertFalse(like.isActivated());

        like.performClick();
        // The settle is short, so these checks see the local update before any server reply.
        Host.settle(50);
        assertTrue("the heart turns on at once", like.isActivated());
        assertEquals("3", count.getText().toString());
        assertTrue("like.like reaches the server", Host.waitFor(() -> likers("media_topic:7001").contains("1001")));
        // Once the server has confirmed the like, the count still reads 3, so the confirmation is
        // not counted a second time.
        assertEquals("3", count.getText().toString());

        // A pull to refresh brings the post back from the server, which says that sam likes it: the heart stays on.
        Host.refreshable(main.get().getSupportFragmentManager()).onRefresh();
        // The long settle lets the refresh request finish and the list rebind.
        Host.settle(3000);
        // The views are looked up again because the refresh may bind a different widget instance
        // to the post.
        actions = Host.findView(main.get().getWindow().getDecorView(), ActionWidgetsTwoLinesView.class);
        like = actions.findViewById(R.id.like_action);
        count = actions.findViewById(R.id.like_count);
        assertTrue("the refreshed post is liked", like.isActivated());
        assertEquals("3", count.getText().toString());
        like.performClick();
        Host.settle(50);
        assertFalse("a second tap undoes the like", like.isActivated());
        assertEquals("2", count.getText().toString());
        assertTrue("like.unlike reaches the server", Host.waitFor(() -> !likers("media_topic:7001").contains("1001")));

        // Offline the change shows and is kept; it is sent once the device is online again.
        setOnline(false);
        like.performClick();
        // The long settle gives any send attempt time to run while offline; the check below shows
        // none reached the server.
        Host.settle(3000);
        assertTrue(like.isActivated());
        assertEquals("3", count.getText().toString());
        assertFalse("nothing is sent while offline", likers("media_topic:7001").contains("1001"));
        setOnline(true);
        // Coming back online is the only change before this wait, so the queued like must go out
        // on reconnect.
        assertTrue("the kept like is sent when online", Host.waitFor(() -> likers("media_topic:7001").contains("1001")));
    }
}
