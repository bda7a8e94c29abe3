/*
 * Keeps a partial wake lock and a Wi-Fi lock held while at least one caller has an open sync
 * session. The static start and stop calls count callers and send an intent only when the count
 * goes from zero to one or back to zero. onStartCommand takes the locks on the first start and
 * releases them on stop. It also hands every start id to a handler that calls stopSelf for it 30
 * seconds later, releasing the locks then as well if no session is open.
 */
package ru.ok.data.syncservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import ru.ok.android.commons.AppInitializer;

public class ApiSyncService extends Service {
    private final StopHandler handler = new StopHandler(this);
    private WifiManager.WifiLock wifiLock;
    private int startId;
    private PowerManager.WakeLock wakeLock;

    public ApiSyncService() {
        AppInitializer.ensureInitialized();
    }

    /**
     * Number of start calls not yet matched by stop, shared by every caller in the process.
     */
    private static AtomicInteger refCount = new AtomicInteger(0);

    public static void start(Context c) {
        if (refCount.incrementAndGet() == 1) {
            Intent intent = new Intent(c, ApiSyncService.class);
            intent.setAction("ru.ok.data.action.START_SYNC");
            c.startService(intent);
        }
    }

    public static void stop(Context c) {
        if (refCount.decrementAndGet() == 0) {
            Intent intent = new Intent(c, ApiSyncService.class);
            intent.setAction("ru.ok.data.action.STOP_SYNC");
            c.startService(intent);
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("ru.ok.data.action.START_SYNC".equals(action)) {
            // A second START without a STOP in between keeps the locks already held and retires
            // the older start id through a delayed stop.
            if (this.startId != 0) {
                scheduleStop(this.startId);
            } else {
                acquireLocks();
            }
            this.startId = startId;
        } else if ("ru.ok.data.action.STOP_SYNC".equals(action)) {
            // Both the open session's start id and this command's own id get a delayed stop, so
            // the service can end once the 30 seconds pass.
            if (this.startId != 0) {
                scheduleStop(this.startId);
            }
            scheduleStop(startId);
            this.startId = 0;
            releaseLocks();
        } else {
            scheduleStop(startId);
        }
        // If the process is killed, the system restarts the service and delivers the last intent
        // again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void acquireLocks() {
        if (this.wakeLock == null) {
            this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ru.ok.data:ApiSyncService");
            // Reference counted, so each acquire needs its own release; releaseLocks drops the
            // object once it is no longer held, so the next session creates a new one.
            this.wakeLock.setReferenceCounted(true);
        }
        this.wakeLock.acquire();
        if (this.wifiLock == null) {
            this.wifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL, "ru.ok.data:ApiSyncService");
            this.wifiLock.setReferenceCounted(true);
        }
        wifiLock.acquire();
    }

    private void releaseLocks() {
        if (this.wakeLock != null) {
            this.wakeLock.release();
            if (!this.wakeLock.isHeld()) {
                this.wakeLock = null;
            }
        }
        if (this.wifiLock != null) {
            this.wifiLock.release();
            if (!this.wifiLock.isHeld()) {
                this.wifiLock = null;
            }
        }
    }

    private void scheduleStop(int startId) {
        // Message what 1 carries the start id in arg1, and StopHandler acts on it after 30000 ms.
        this.handler.sendMessageDelayed(Message.obtain(this.handler, 1, startId, 0, null), 30000L);
    }

    @Override
    public void onDestroy() {
    }

    static class StopHandler extends Handler {
        /**
         * Weak reference, so a pending delayed message does not keep the service reachable.
         */
        private final WeakReference<ApiSyncService> serviceRef;

        StopHandler(ApiSyncService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            ApiSyncService service = this.serviceRef.get();
            if (service != null) {
                switch (msg.what) {
                    case 1:
                        service.stopSelf(msg.arg1);
                        // A session started since this stop was scheduled keeps its locks.
                        if (service.startId == 0) service.releaseLocks();
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
