/*
 * Rejects calls that arrive too soon after the last accepted one, using one static timestamp
 * shared by every caller.
 */
package com.duowan.kiwi.loginui.impl.util;

public class DebouncingFilter {
    public static long lastCallTime;

    /**
     * 防抖动过滤器
     * @param debounce 防抖动间隔ms
     * @return true 丢弃
     */
    public static boolean shouldDebounce(long debounce) {
        if(debounce <= 0) {
            return false;
        }
        long current = System.currentTimeMillis();
        // With debounce 500 and a last pass at 1000, a call at 1400 is dropped, and one at 1500
        // passes and becomes the new mark.
        if(current - lastCallTime >= debounce) {
            lastCallTime = current;
            return false;
        }
        return true;
    }
}
