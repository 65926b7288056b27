package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * a data source factory that keeps the user agent it would send.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, userAgent, null);
    }

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }
}
