package com.google.android.exoplayer2.upstream;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * the meter of download speed; nothing is downloaded.
 */
public final class DefaultBandwidthMeter {
}
