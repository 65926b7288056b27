/*
 * Each constant keeps its own frame counter while isOpen is set. countFps increments the count on
 * every call. Once more than 1000 ms have passed since the last reset, the count becomes mFps and
 * counting starts again.
 */
package com.duowan.kiwi.channelpage.utils;

public enum FPSHelper {
    OMX,
    SOFT,
    BARRAGE;
    
    public static boolean isOpen;
    public int mFps;
    public int mCount;
    public long mLastTime;

    FPSHelper() {
        this.mFps = 0;
        this.mCount = 0;
        this.mLastTime = 0L;
    }

    public void countFps() {
        if (!isOpen) {
            return;
        }
        this.mCount++;
        long currentTimeMillis = System.currentTimeMillis();
        // Because mLastTime starts at 0, the first call sets mFps to 1.
        if (currentTimeMillis - this.mLastTime > 1000) {
            this.mFps = this.mCount;
            this.mCount = 0;
            this.mLastTime = currentTimeMillis;
        }
    }

    public int getFps() {
        return this.mFps;
    }
}
