package ru.ok.player;

import ru.ok.stats.NetworkCounters;

/**
 * Each report is logged, and its byte count is added to slot 4 of the network counters.
 */
public class BandwidthListener implements com.google.android.a.j.d_2.a_2 {
    private final com.facebook.g.a.b_2 logger = com.facebook.g.a.b_2.a();

    @Override
    public void a(int elapsedMs, long bytesTransferred, long bitratesEstimate) {
        logger.a(bytesTransferred, elapsedMs);
        NetworkCounters.counters.addAndGet(4, bytesTransferred);
    }
}
