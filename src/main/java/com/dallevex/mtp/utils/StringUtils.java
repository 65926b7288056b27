/*
 * Null-safe string checks: null counts as empty, two nulls are equal, and null never equals a
 * string.
 */
package com.dallevex.mtp.utils;

/**
 * Null-safe string tests.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
