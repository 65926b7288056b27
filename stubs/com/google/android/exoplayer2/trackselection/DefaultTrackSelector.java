package com.google.android.exoplayer2.trackselection;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * the track selector a player is created with.
 */
public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
