package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Plain stand-in for ExoPlayer 2 (no served version has this API):
 * a source of media; the plain player only keeps it.
 */
public interface MediaSource {
    Uri getUri();
}
