/*
 * Decides whether a click counts by comparing the time since the last accepted click with a fixed
 * interval, under one of six comparison modes. An accepted call makes its own time the new
 * reference, and a rejected call leaves the reference unchanged.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.os.SystemClock;

public final class ClickInterval {

    //双击最大时间间隔
    private final long interval;
    //上次点击事件
    private long lastClickTime = 0;
    //判断时间间隔模式
    // 0x00000001：按下间隔
    // 0x00000010：抬起间隔
    // 0x00000100：按下 等于间隔
    // 0x00000101：按下 大于等于间隔
    // 0x00000110：抬起 小于等于间隔
    // 0x00000011：抬起间隔
    private int mode = 0x00000100 ;

    public ClickInterval(long interval, int mode) {
        this.interval = interval;
        this.mode = mode;
    }

    public boolean isClickAllowed() {
        long time = SystemClock.elapsedRealtime();
        // Time comes from the clock measuring time since boot, and the reference starts at 0, so
        // the first call compares against the whole time since boot. With interval 500 in mode
        // 0x00000101 and a reference of 1000, a call at 1400 returns false, and a call at 1600
        // returns true and moves the reference to 1600.
        if (time - lastClickTime > interval && 0x00000001 == this.mode) {
            lastClickTime = time;
            return true;
        }
        if (time - lastClickTime < interval && 0x00000010 == this.mode) {
            lastClickTime = time;
            return true;
        }
        if (time - lastClickTime == interval && 0x00000100 == this.mode) {
            lastClickTime = time;
            return true;
        }
        if (time - lastClickTime >= interval && 0x00000101 == this.mode) {
            lastClickTime = time;
            return true;
        }
        if (time - lastClickTime <= interval && 0x00000110 == this.mode) {
            lastClickTime = time;
            return true;
        }
        if (time - lastClickTime != interval && 0x00000011 == this.mode) {
            lastClickTime = time;
            return true;
        }
        // A mode that matches none of the six constants reaches here on every call.
        return false;
    }
}
