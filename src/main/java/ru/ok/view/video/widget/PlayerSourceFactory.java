/*
 * Builds an ExoPlayer media source for a URI and picks the stream format from the quality mode:
 * Auto is loaded as DASH, the two HLS modes as HLS, and every other mode as a progressive stream.
 * All three share one DefaultDataSourceFactory that carries a custom user agent and the bandwidth
 * meter from VideoPlayer.
 */
package ru.ok.view.video.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;

import ru.ok.player.VideoPlayer;

public class PlayerSourceFactory {
    public static com.google.android.exoplayer2.source.MediaSource createMediaSource(Context context, QualityMode quality, Uri uri) {
        final String userAgent = userAgent();
        // The meter is passed into the data source factory as its transfer listener, so downloads
        // made through it feed the meter.
        final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = VideoPlayer.createBandwidthMeter();
        final com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory =
                new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, userAgent, bandwidthMeter);
        // quality must be non-null, because switching on a null enum throws NullPointerException.
        switch (quality) {
            case Auto: {
                // DASH needs a chunk source factory for media segments, and the plain data source
                // factory is also given for loading the manifest.
                final DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                return new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(chunkSourceFactory, dataSourceFactory).createMediaSource(uri);
            }
            case Hls:
            case Live_Hls:
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            // Any mode not listed above, including fixed resolutions, falls through to a single
            // progressive file.
            default:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

        }
    }

    /**
     * The user agent is rebuilt on each call and includes the device's Android release string.
     */
    private static String userAgent() {
        return "ExoPlayerOk/1.0 (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/ExoPlayerLib/2.6.1";
    }

}
