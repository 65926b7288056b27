package com.google.android.exoplayer2.video;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * the listener of video size and first frame.
 */
public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();
}
