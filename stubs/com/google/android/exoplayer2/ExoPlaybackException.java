package com.google.android.exoplayer2;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * the error a player reports, wrapping its cause.
 */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
