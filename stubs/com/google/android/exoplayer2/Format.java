package com.google.android.exoplayer2;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * the size of a video track.
 */
public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
