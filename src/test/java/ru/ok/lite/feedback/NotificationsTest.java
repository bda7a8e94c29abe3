package ru.ok.lite.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.data.push.firebase.FirebaseMessagingService;
import ru.ok.lite.Host;
import ru.ok.lite.discussions.DiscussionWithComposerActivity;
import ru.ok.lite.profile.UserProfileActivity;
import ru.ok.lite.stream.FeedPagingTest;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;

/** The notifications tab lists the feedback events and its tab button's badge shows unread ones. */
@RunWith(HostRunner.class)
public class NotificationsTest {

    /** The rows of the shown list that holds feedback events (rows with an R.id.event text). */
    static List<View> eventRows(View view, List<View> out) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.event) != null) {
                    out.add(list.getChildAt(i));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                eventRows(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Nora (seed user) signs in on the stand-in's web page and likes the post, as her own app would. */
    private static void noraLikes(String likeId) throws Exception {
        String server = System.getProperty("ok.server.url");
        HttpURLConnection form = (HttpURLConnection) new URL(server + "/oauth/authorize").openConnection();
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write("response_type=token&redirect_uri=app://done&action=login&login=nora&password=secret9".getBytes("UTF-8"));
        }
        form.getResponseCode();
        String token = form.getHeaderField("Location").replaceAll(".*access_token=([^&]*).*", "$1");
        HttpURLConnection like = (HttpURLConnection) new URL(server + "/api/like.like").openConnection();
        like.setDoOutput(true);
        like.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = like.getOutputStream()) {
            out.write(("{\"like_id\":\"" + likeId + "\",\"session_key\":\"" + token + "\"}").getBytes("UTF-8"));
        }
        assertEquals(200, like.getResponseCode());
    }

    /** A feedback push for the user reaches the app's messaging service (on a thread of its own, as Firebase calls it). */
    private static void pushArrives(String uid) throws Exception {
        Bundle data = new Bundle();
        data.putString("type", "General-feedbackV2");
        data.putString("c", uid);
        data.putString("msg", "Nora Lind liked your post");
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        delivery.start();
        assertTrue(Host.waitFor(() -> !delivery.isAlive()));
    }

    @Test
    public void theBadgeShowsUnreadEventsAndTheTabListsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        View window = main.get().getWindow().getDecorView();
        View button = main.get().findViewById(R.id.btn_feedback);
        // The notifications page beside the feed has loaded feedback.get: nothing unread yet.
        assertTrue("shown: " + Host.texts(window), Host.waitFor(() -> String.join("\n", Host.texts(window)).contains("Clara Jensen commented on your post")));
        Host.settle(500);
        assertFalse(button.isActivated());

        // A new event on the server, announced by a push, lights the badge.
        noraLikes("media_topic:7001");
        pushArrives("1001");
        assertTrue("unread events light the badge", Host.waitFor(button::isActivated));

        // Seen: the tab lists the new event first and the badge clears.
        button.performClick();
        assertTrue("the badge clears once the tab is seen", Host.waitFor(() -> !button.isActivated()));
        assertTrue(Host.waitFor(() -> String.join("\n", Host.texts(window)).contains("Nora Lind liked your post")));
        List<View> rows = eventRows(window, new ArrayList<>());
        StringBuilder shown = new StringBuilder();
        for (View row : rows) {
            shown.append(String.join(" | ", Host.texts(row))).append('\n');
        }
        // Each row: the actor's avatar, "<name> <did> your <object>", the time, the like or comment icon.
        String all = shown.toString();
        assertTrue(all, all.startsWith("Nora Lind liked your post"));
        assertTrue(all, all.contains("Clara Jensen commented on your post"));
        assertTrue(all, all.contains("David Kim liked your photo"));
        for (View row : rows) {
            assertTrue(all, row.findViewById(R.id.avatar).isShown());
            assertTrue(all, ((TextView) row.findViewById(R.id.time)).getText().length() > 0);
            assertTrue(all, ((ImageView) row.findViewById(R.id.icon)).getDrawable() != null);
        }
        for (View row : rows) {
            if (String.join(" ", Host.texts(row)).contains("liked your photo")) {
                assertTrue("the photo's thumbnail shows", row.findViewById(R.id.thumbnail).isShown());
            }
        }

        // The avatar opens the actor's profile; the item opens the discussion of what it names.
        rows.get(0).findViewById(R.id.avatar).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        rows.get(1).performClick();
        assertEquals(DiscussionWithComposerActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // Scrolling down loads the next page by anchor: the oldest event, and nothing more after it.
        RecyclerView list = (RecyclerView) rows.get(0).getParent();
        List<String> seen = new ArrayList<>();
        for (int step = 0; step < 50 && !seen.contains("Anna Petrova liked your video «Tram ride through Alfama»"); step++) {
            list.scrollBy(0, list.getHeight());
            Host.settle(100);
            seen.addAll(Host.texts(list));
        }
        assertTrue(String.join("\n", seen), seen.contains("Anna Petrova liked your video «Tram ride through Alfama»"));
        assertTrue(Host.waitFor(() -> !FeedPagingTest.endsWithLoadMore(list)));
    }
}
