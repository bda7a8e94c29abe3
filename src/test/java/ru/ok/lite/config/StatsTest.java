/*
 * Signs in on the feed and checks that the tracker recorded a login for user 1001. While
 * OneLogConfig.enabled is false, a flush reaches neither the test's sink nor the server. Once
 * enabled, the test scrolls the feed, lets a minute pass, pauses the screen, trims memory and
 * flushes. It then waits for three collectors in the sink and at least three external logs on the
 * server.
 */
package ru.ok.lite.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.my.tracker.MyTracker;

import ru.ok.android.onelog.OneLog;
import ru.ok.android.onelog.OneLogConfig;
import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/**
 * The tracker gets the login; OneLog stays off as LiteApplication sets it, and once switched on the
 * start-up, screen-time and feed-impression events reach their collectors and the sink sends them (log.externalLog).
 */
@RunWith(HostRunner.class)
public class StatsTest {

    /**
     * Reads the server's state JSON in full, since "\\A" makes the whole stream one token, and
     * returns its external_logs count.
     */
    private static int externalLogs() throws Exception {
        try (InputStream in = new URL(System.getProperty("ok.server.url") + "/_stub/state").openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getInt("external_logs");
        }
    }

    /**
     * Depth-first search for the first shown RecyclerView whose texts include "Sunset over the
     * river"; null when the feed has not appeared.
     */
    private static RecyclerView feed(View view) {
        if (view instanceof RecyclerView && view.isShown() && Host.texts(view).contains("Sunset over the river")) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = feed(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eventsReachTheirLoggersAndOneLogSendsOnlyWhenOn() throws Exception {
        // Logging starts off; the assertion fails if anything earlier in this JVM switched it on.
        assertFalse(OneLogConfig.enabled);
        List<String> sent = new CopyOnWriteArrayList<>();
        // Each sent file is recorded as its collector name, a space and the file's contents, which
        // is what the final pattern matches against.
        OneLog.addSink((collector, file) -> sent.add(collector + " " + new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> feed(main.get().getWindow().getDecorView()) != null));

        // The tracker stand-in took the login event of the signed-in user.
        Field logins = MyTracker.class.getDeclaredField("loginEvents");
        // loginEvents is a private static list, read by reflection; its first entry must carry
        // ok_id "1001".
        logins.setAccessible(true);
        assertEquals("1001", ((List<Map<String, String>>) logins.get(null)).get(0).get("ok_id"));

        // Off: nothing is collected or sent.
        OneLog.flush();
        Host.settle(300);
        assertTrue(sent.isEmpty());
        // Both the sink and the server count must still be empty after a flush while logging is
        // off.
        assertEquals(0, externalLogs());

        // The switch is flipped at runtime, so only events after this point can be collected.
        OneLogConfig.enabled = true;
        RecyclerView list = feed(main.get().getWindow().getDecorView());
        Host.settle(700);
        // Scrolling two list heights brings more feed items into view for the impression events.
        list.scrollBy(0, list.getHeight() * 2);
        Host.settle(300);
        // A minute on the feed, then away: that minute is the feed screen's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        main.pause();
        Host.settle(300);
        // Hiding the UI and then flushing pushes out what was collected, so the sink should see
        // feed.stat.collector, the user_act_stream activity record and ok.mobile.apps.profiling.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        OneLog.flush();
        assertTrue("sent: " + sent, Host.waitFor(() -> String.join("\n", sent).contains("feed.stat.collector ")
                && String.join("\n", sent).matches("(?s).*ok\\.mobile\\.user\\.activities .*user_act_stream.*")
                && String.join("\n", sent).contains("ok.mobile.apps.profiling ")));
        // The server-side count is polled separately from the sink, since what the sink sees says
        // nothing about the server's count.
        assertTrue(Host.waitFor(() -> externalLogs() >= 3));
    }
}
