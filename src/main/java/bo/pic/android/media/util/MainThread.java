/*
 * Runs a task on the main looper, at once when already on it and otherwise posted to run later.
 */
package bo.pic.android.media.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() != mainHandler.getLooper()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
