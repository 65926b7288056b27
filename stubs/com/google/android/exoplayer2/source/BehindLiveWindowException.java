package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * the error of a live stream read behind its window.
 */
public final class BehindLiveWindowException extends IOException {
}
