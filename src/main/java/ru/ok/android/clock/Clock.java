/*
 * Returns Android's elapsed-realtime clock: milliseconds since boot, deep sleep included.
 */
package ru.ok.android.clock;

import android.os.SystemClock;

public final class Clock {

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
