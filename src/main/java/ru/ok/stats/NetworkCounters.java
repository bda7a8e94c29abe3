/*
 * Holds six process-wide atomic long counters shared through one static array.
 */
package ru.ok.stats;

import java.util.concurrent.atomic.AtomicLongArray;

public final class NetworkCounters {
    public static final AtomicLongArray counters = new AtomicLongArray(6);
}
