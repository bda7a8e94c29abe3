/*
 * Checks the sync service lifecycle with two SyncServiceController holders. The first holder's
 * start and the last holder's stop each make a controller start the service with a START_SYNC or
 * STOP_SYNC action. deliver plays the system's part by handing that intent to one
 * ServiceController with a rising start id. Locks are read from Robolectric's power and Wi-Fi
 * shadows. The main looper's clock only moves through idleFor, so the delayed stop is seen only as
 * pass advances time.
 */
package ru.ok.lite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPowerManager;

import ru.ok.data.syncservice.ApiSyncService;
import ru.ok.data.syncservice.SyncServiceController;
import ru.ok.lite.HostRunner;

/** ApiSyncService keeps the wake and Wi-Fi locks while work runs and stops 30 s after the last holder. */
@RunWith(HostRunner.class)
public class ApiSyncServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication android = shadowOf(app);
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private ServiceController<ApiSyncService> service;
    /**
     * Counts start commands, so each delivery gets the next id as the system would; the final stop
     * checks compare against it.
     */
    private int startId;

    /** The host's part: Android hands the intent that the program started to the service. */
    private void deliver(String action) {
        Intent intent = android.getNextStartedService();
        assertEquals(action, intent.getAction());
        // Only the first delivery builds and creates the service; later ones reuse that instance,
        // as a running service receives further start commands.
        if (service == null) {
            service = Robolectric.buildService(ApiSyncService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void locksAreHeldWhileAnyHolderWorksAndTheServiceStopsThirtySecondsAfterTheLast() {
        SyncServiceController first = new SyncServiceController(app);
        SyncServiceController second = new SyncServiceController(app);
        // Drops any service starts made while the controllers were built, so the next intent seen
        // is the one their onStart sends.
        android.clearStartedServices();

        first.onStart();
        second.onStart();
        deliver("ru.ok.data.action.START_SYNC");
        // Two holders yield one START_SYNC, because the second onStart starts nothing.
        assertNull(android.peekNextStartedService());
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        assertEquals(1, shadowOf(wifi).getActiveLockCount());

        first.onStop();
        assertNull(android.peekNextStartedService());
        second.onStop();
        deliver("ru.ok.data.action.STOP_SYNC");
        assertFalse(wakeLock.isHeld());
        assertEquals(0, shadowOf(wifi).getActiveLockCount());

        // A holder that comes back before the 30 s are over keeps its locks when they run out.
        pass(10);
        first.onStart();
        deliver("ru.ok.data.action.START_SYNC");
        PowerManager.WakeLock again = ShadowPowerManager.getLatestWakeLock();
        // Here the clock reaches 35 s after the first stop, past its 30 s. Locks still held show
        // that the newer start outlives the earlier timer.
        pass(25);
        assertTrue(again.isHeld());
        assertEquals(1, shadowOf(wifi).getActiveLockCount());

        first.onStop();
        deliver("ru.ok.data.action.STOP_SYNC");
        assertFalse(again.isHeld());
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
        pass(29);
        // Start ids so far run 1 START, 2 STOP, 3 START, 4 STOP. At 29 s after the second stop,
        // the only stop request is still the one with id 2, made by the first timer. The second
        // timer has 1 s left.
        assertEquals(2, shadowOf(service.get()).getStopSelfId());
        pass(1);
        // At 30 s the second timer calls stopSelf with the latest start id, 4.
        assertEquals(startId, shadowOf(service.get()).getStopSelfId());
    }
}
