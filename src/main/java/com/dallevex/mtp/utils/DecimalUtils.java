/*
 * Each parser trims the string first and answers the given default for null or unparseable input,
 * e.g. " 42 " gives 42 and "4.2" gives the default.
 */
package com.dallevex.mtp.utils;

/**
 * Number parsing that answers a default instead of throwing.
 */
public final class DecimalUtils {

    private DecimalUtils() {
    }

    public static int safelyParseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long safelyParseLong(String s, long defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Widens an int default to long and delegates, so the result is a long.
     */
    public static long safelyParseLong(String s, int defaultValue) {
        return safelyParseLong(s, (long) defaultValue);
    }
}
