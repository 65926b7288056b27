package com.google.android.exoplayer2;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * the constants the app reads.
 */
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
