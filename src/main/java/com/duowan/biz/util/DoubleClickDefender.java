/*
 * Rejects clicks that arrive too soon after the last accepted one, using one static timestamp
 * shared by all callers.
 */
package com.duowan.biz.util;

public class DoubleClickDefender {
    public static long lastClickTime;

    public static boolean isDoubleClick() {
        return checkDoubleClick(1000);
    }

    public static boolean checkDoubleClick(int interval) {
        if (interval < 0) {
            interval = 0;
        }
        final long curTime = System.currentTimeMillis();
        final long timeD = curTime - lastClickTime;
        // A rejected click does not move lastClickTime; a negative interval is clamped to 0 and
        // never rejects.
        if (0 < timeD && timeD < interval) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }
}
