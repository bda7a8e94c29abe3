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

import com.facebook.imagepipeline.memory.NativeMemoryChunk;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.ok.data.push.firebase.FirebaseMessagingService;
import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;

/** Job 25: a feedback push for the signed-in user becomes a system notification whose tap opens the notifications tab. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PushMessageTest.HeapMemoryChunk.class)
public class PushMessageTest {

    /** The device's part for Fresco's native memory (no native library here): each chunk is a byte array, a pointer its index and offset. */
    @Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
    public static class HeapMemoryChunk {
        private static final Map<Long, byte[]> CHUNKS = new ConcurrentHashMap<>();
        private static final AtomicLong NEXT = new AtomicLong();

        private static byte[] chunk(long ptr) {
            return CHUNKS.get(ptr >>> 32);
        }

        @Implementation
        protected static long nativeAllocate(int size) {
            long index = NEXT.incrementAndGet();
            CHUNKS.put(index, new byte[size]);
            return index << 32;
        }

        @Implementation
        protected static void nativeFree(long ptr) {
            CHUNKS.remove(ptr >>> 32);
        }

        @Implementation
        protected static void nativeCopyToByteArray(long ptr, byte[] to, int offset, int count) {
            System.arraycopy(chunk(ptr), (int) ptr, to, offset, count);
        }

        @Implementation
        protected static void nativeCopyFromByteArray(long ptr, byte[] from, int offset, int count) {
            System.arraycopy(from, offset, chunk(ptr), (int) ptr, count);
        }

        @Implementation
        protected static void nativeMemcpy(long to, long from, int count) {
            System.arraycopy(chunk(from), (int) from, chunk(to), (int) to, count);
        }

        @Implementation
        protected static byte nativeReadByte(long ptr) {
            return chunk(ptr)[(int) ptr];
        }
    }

    /** The host's part: Firebase hands a received message to the app's service on a thread of its own. */
    private static void receive(FirebaseMessagingService service, String uid, String msg) throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("1001@fcm.googleapis.com")
                .addData("c", uid).addData("type", "General-feedbackV2-like").addData("msg", msg)
                .addData("uri", System.getProperty("ok.server.url") + "/img/u1002.png?w=128&h=128")
                .addData("suid", "1002").build();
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
        assertNotEquals(2, pager.getCurrentItem());

        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        receive(service, "1001", "Anna liked your photo");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(Host.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        // A push for another user is dropped: had it been shown, it would have replaced this one.
        receive(service, "1002", "Not for you");
        Host.settle(1500);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Anna liked your photo", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("miscellaneous", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("miscellaneous"));
        assertNotNull(notification.getLargeIcon());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivityHi.class.getName(), tap.getComponent().getClassName());
        main.newIntent(tap);
        assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 2));
    }
}
