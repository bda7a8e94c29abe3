/*
 * Measures how long each activity type stays open and allows nested starts. A per-type counter
 * indexed by ordinal rises on start and falls on end. The first start records elapsed realtime,
 * and the end that returns the counter to zero logs the elapsed whole seconds. The static block
 * installs the aggregator that sums these events per type.
 */
package ru.ok.lite.stats.activity;

import android.util.Log;

import ru.ok.android.onelog.OneLog;
import ru.ok.android.clock.Clock;

/**
 * Counts nested starts per activity type and logs the time in seconds once the outermost one ends.
 */
public final class UserActivityTracker {
    private static final UserActivityTracker INSTANCE = new UserActivityTracker();

    static {
        OneLog.collector("ok.mobile.user.activities")
                .setAggregator(new UserActivityAggregator());
    }

    private final int[] openCounts;
    private final long[] startTimes;

    private UserActivityTracker() {
        final int size = UserActivityType.values().length;
        this.openCounts = new int[size];
        this.startTimes = new long[size];
    }

    public static UserActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start(UserActivityType type) {
        final int i = type.ordinal();
        final int activeCount = openCounts[i] + 1;
        if (activeCount == 1) {
            startTimes[i] = Clock.elapsedRealtime();
        }
        openCounts[i] = activeCount;
    }

    public synchronized void end(UserActivityType type) {
        final int i = type.ordinal();
        final int activeCount = openCounts[i] - 1;
        // An end with no matching start is logged, and the negative count is kept.
        if (activeCount < 0) {
            Log.e("user-act", "end " + type + ' ' + activeCount);
        } else if (activeCount == 0) {
            // Division truncates, so 2500 ms logs 2 seconds and 900 ms logs nothing.
            final long duration = (Clock.elapsedRealtime() - startTimes[i]) / 1000;
            if (duration > 0) {
                OneLog.log(UserActivityEvents.buildEvent(type, 1, duration));
            }
        }
        openCounts[i] = activeCount;
    }
}
