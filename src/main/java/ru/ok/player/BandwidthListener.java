/*
 * Takes ExoPlayer bandwidth samples and passes each one's byte count and elapsed milliseconds to
 * the connection-class manager singleton, also adding the bytes at index 4 of
 * NetworkCounters.counters.
 */
package ru.ok.player;

import ru.ok.stats.NetworkCounters;

public class BandwidthListener implements com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener {
    private final com.facebook.network.connectionclass.ConnectionClassManager logger = com.facebook.network.connectionclass.ConnectionClassManager.getInstance();

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitratesEstimate) {
        logger.addBandwidth(bytesTransferred, elapsedMs);
        NetworkCounters.counters.addAndGet(4, bytesTransferred);
    }
}
