/*
 * Estimates frames per second from the times passed to recordFrame(): getFps() divides the number
 * of stored timestamps by the span from the oldest to the newest.
 */
package com.duowan.kiwi.barrage.utils;

import android.os.SystemClock;

import java.util.LinkedList;
import java.util.Locale;

/**
 * You can compute barrage fps.
 */
public class BarrageFpsHelper {
    public long lastFrameTime;
    public LinkedList<Long> frameTimestamps = new LinkedList<Long>();

    public static BarrageFpsHelper create() {
        return new BarrageFpsHelper();
    }

    /**
     * The span is taken before trimming, and only one timestamp is dropped per call when more than
     * 50 are held. Example: 51 stamps over 1000 ms give a span of 1000, one is removed, and the
     * result is 50 * 1000 / 1000 = 50. An empty list or zero span returns 0.
     */
    public float getFps() {
        Long first = frameTimestamps.peekFirst();
        if (null == first) {
            return 0;
        }
        float duration = lastFrameTime - first;

        //remove expire timestamps
        if (frameTimestamps.size() > 50) {
            //we use 50 timestamps to compute the fps
            frameTimestamps.removeFirst();
        }

        if (duration > 0) {
            return frameTimestamps.size() * 1000 / duration;
        } else {
            return 0;
        }
    }

    public String getFpsText() {
        return String.format(Locale.getDefault(), "fps %.2f", getFps());
    }

    public void recordFrame() {
        lastFrameTime = SystemClock.uptimeMillis();
        frameTimestamps.addLast(lastFrameTime);
    }
}
