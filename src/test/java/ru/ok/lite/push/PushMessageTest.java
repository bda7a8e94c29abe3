/*
 * Signs in through the main activity, then hands push messages straight to the app's
 * FirebaseMessagingService and reads the result from the shadow NotificationManager. receive
 * builds a feedback-type message holding the recipient id under c, the text, an avatar URL on the
 * test server and a sender id, and runs the handler on a separate thread. The saved content intent
 * of the shown notification is then given to the live activity with newIntent. The pager moving to
 * page 2 shows where the tap leads.
 */
package ru.ok.lite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ru.ok.data.push.firebase.FirebaseMessagingService;
import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;

/** A feedback push for the signed-in user becomes a system notification whose tap opens the notifications tab. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {

    /** The host's part: Firebase hands a received message to the app's service on a thread of its own. */
    private static void receive(FirebaseMessagingService service, String uid, String msg) throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("c", uid).addData("type", "General-feedbackV2-like").addData("msg", msg)
                .addData("uri", System.getProperty("ok.server.url") + "/img/u1002.png?w=128&h=128")
                .addData("suid", "1002").build();
        // The handler runs off the test thread. The assert on waitFor makes a handler that never
        // returns fail the test instead of blocking it.
        Thread thread = new Thread(() -> service.onMessageReceived(message));
        thread.start();
        assertTrue(Host.waitFor(() -> !thread.isAlive()));
    }

    @Test
    public void aFeedbackPushForTheUserShowsANotificationThatOpensTheNotificationsTab() throws Exception {
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> main.get().findViewById(R.id.pager) != null));
        ViewPager pager = main.get().findViewById(R.id.pager);
        // The pager must start on another page, or the final check for page 2 would pass without
        // the tap doing anything.
        assertNotEquals(2, pager.getCurrentItem());

        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        receive(service, "1001", "Anna liked your photo");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(Host.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        // A push for another user is dropped: had it been shown, it would have replaced this one.
        receive(service, "1002", "Not for you");
        // A dropped message leaves nothing to wait for, so a fixed settle gives any late
        // notification time to appear before the count is taken.
        Host.settle(1500);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Anna liked your photo", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification must use the miscellaneous channel, and that channel must be registered
        // on the manager.
        assertEquals("miscellaneous", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("miscellaneous"));
        assertNotNull(notification.getLargeIcon());

        // Robolectric keeps the intent inside the PendingIntent, so the tap is simulated by taking
        // it out and handing it to the running activity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivityHi.class.getName(), tap.getComponent().getClassName());
        main.newIntent(tap);
        assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 2));
    }
}
