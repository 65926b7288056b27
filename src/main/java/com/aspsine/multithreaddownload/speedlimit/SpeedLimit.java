/*
 * Throttles a byte stream: calculateDelay adds each chunk to a running count for the current
 * window of up to one second. Once the count reaches the limit in kilobytes it returns the
 * milliseconds left in that second, and it resets the count when the limit is hit or the second
 * has passed, storing the window's kilobyte total as the speed.
 */
package com.aspsine.multithreaddownload.speedlimit;

public class SpeedLimit {

    private long limit;

    private long bytesCount;
    private long windowStart;
    private float speed;


    public long calculateDelay(long count) {
        long window = System.currentTimeMillis();
        if (windowStart == 0 || bytesCount == 0) {
            windowStart = window;
        }
        bytesCount += count;

        long period = window - windowStart;
        long delay = 0;
        float speed = (float) bytesCount / 1024;
        // For example, with a limit of 100, 102400 bytes arriving within 300 ms give 100 KB and a
        // delay of 700 ms.
        if (speed >= getLimit() && period < 1000) {
            delay = 1000 - period;
        }

        if (speed >= getLimit() || period >= 1000) {
            bytesCount = 0;
            this.speed = speed / 1;
        }

        return delay;
    }

    private float getLimit() {
        return this.limit * 1.0f;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }
}
