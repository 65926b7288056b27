package com.google.android.exoplayer2.upstream;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * a reader of media data; the plain player reads none.
 */
public interface DataSource {
    interface Factory {
    }
}
