package ru.ok.view.video.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.a.g.b.f;
import com.google.android.a.g.g;

import ru.ok.player.VideoPlayer;

public class PlayerSourceFactory {
    /**
     * Every call builds its own bandwidth meter and data source factory. Auto and the two HLS
     * modes get their own builders. Every other quality goes through the default builder.
     */
    public static com.google.android.a.g.i createMediaSource(Context context, QualityMode quality, Uri uri) {
        final String userAgent = userAgent();
        final com.google.android.a.j.l bandwidthMeter = VideoPlayer.createBandwidthMeter();
        final com.google.android.a.j.n dataSourceFactory =
                new com.google.android.a.j.n(context, userAgent, bandwidthMeter);
        switch (quality) {
            case Auto: {
                final f.a_2 chunkSourceFactory = new f.a_2(dataSourceFactory);
                return new com.google.android.a.g.b.c_2.b_2(chunkSourceFactory, dataSourceFactory).a(uri);
            }
            case Hls:
            case Live_Hls:
                return new com.google.android.a.g.c.j.a_2(dataSourceFactory).a(uri);
            default:
                return new g.a_2(dataSourceFactory).a(uri);

        }
    }

    private static String userAgent() {
        // Built on each call. It embeds the device's Android release string.
        return "ExoPlayerOk/1.0 (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/ExoPlayerLib/2.6.1";
    }

}
