/*
 * Answers whether a call falls inside a debounce window, using one static timestamp shared by
 * every caller in the process.
 */
package com.duowan.kiwi.ui;

public class DebouncingFilter {

    private static long lastClickTime = 0;

    public static boolean isWithinDebounce(long debounceMillis) {
        if (debounceMillis <= 0) {
            return false;
        }

        long now = System.currentTimeMillis();
        // With a 500 ms window and a last accepted call at 800, a call at 1000 returns true and
        // leaves the timestamp at 800. A call at 1300 returns false and moves the timestamp to
        // 1300. A window of zero or less always returns false and never updates the timestamp.
        if (now - lastClickTime >= debounceMillis) {
            lastClickTime = now;
            return false;
        }

        return true;
    }

}
