/*
 * Rate limiter: shouldFire() compares the time since the last firing with intervalMs using the
 * chosen mode. When the comparison holds, it records the current time and returns true.
 */
package com.duowan.kiwi.base;

import android.os.SystemClock;

public final class Interval {
    /**
     * comparison mode: 1 (>), 16 (<), 256 (==), 257 (>=), 272 (<=), 17 (!=); default is 256.
     */
    public int     mode          = 256;
    /**
     * last handle message time.
     */
    public long    lastTriggerTime = 0;
    /** interval time. */
    public final long intervalMs;

    public Interval(long ms, int mode){
        this.intervalMs = ms;
        this.mode = mode;
    }

    /**
     * elapsedRealtime() never goes back, so lastTriggerTime - time is never positive. Mode 16
     * therefore fires on every call when intervalMs is positive, and 272 when it is non-negative.
     * Mode 256 fires only when exactly intervalMs ms have passed, and an unknown mode never fires.
     * Since lastTriggerTime starts at 0, mode 1 first compares against time since boot.
     */
    public boolean shouldFire() {
        long time = SystemClock.elapsedRealtime();
        if(time - lastTriggerTime > intervalMs && 1 == mode){
            // real [ > ] interval
            lastTriggerTime = time;
            return true;
        }else if(lastTriggerTime - time < intervalMs && 16 == mode){
            // reverse [ < ] interval
            lastTriggerTime = time;
            return true;
        }else if(time - lastTriggerTime == intervalMs && 256 == mode){
            // real [ == ] interval
            lastTriggerTime = time;
            return true;
        }else if(time - lastTriggerTime >= intervalMs && 257 == mode){
            // real [ >= ] interval
            lastTriggerTime = time;
            return true;
        }else if(lastTriggerTime - time <= intervalMs && 272 == mode){
            // reverse [ <= ] interval
            lastTriggerTime = time;
            return true;
        }else if(time - lastTriggerTime != intervalMs && 17 == mode){
            // [ != ] interval
            lastTriggerTime = time;
            return true;
        }
        return false;
    }

}
