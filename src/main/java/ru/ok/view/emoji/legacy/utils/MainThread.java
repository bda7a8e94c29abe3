package ru.ok.view.emoji.legacy.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work the emoji views must do on the UI thread.
 */
public final class MainThread {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    /**
     * Always queues the runnable, even when called on the main thread.
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
