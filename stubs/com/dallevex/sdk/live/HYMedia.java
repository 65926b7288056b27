/*
 * Stand-in for the media SDK's engine entry (a player/renderer SDK, not served and not rebuilt):
 * only the tick counter that the gaming room stamps its messages with.
 */
package com.dallevex.sdk.live;

import android.os.SystemClock;

public class HYMedia {
    /** Milliseconds on the monotonic clock, like the engine's own tick counter. */
    public static long getTickCount() {
        return SystemClock.elapsedRealtime();
    }
}
