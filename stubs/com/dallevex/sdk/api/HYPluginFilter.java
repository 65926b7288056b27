package com.dallevex.sdk.api;

/**
 * Plain stand-in for the media SDK's render-filter hook (a renderer SDK, not rebuilt): the calls an
 * added filter gets from the renderer's GL thread. The stand-in renderer draws nothing, so it
 * never calls them.
 */
public interface HYPluginFilter {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    int onFilterCallback(long ptsUs, int oesTextureId, float[] mvpMatrix, float[] texMatrix, int width, int height);

    void onFilterRelease();
}
