package com.duowan.monitor.utility;

/**
 * Makes a value fit for a metric dimension.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Each character other than a letter, digit or one of "_-./:" becomes '_'; null becomes "". */
    public static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(Character.isLetterOrDigit(c) || "_-./:".indexOf(c) >= 0 ? c : '_');
        }
        return sb.toString();
    }
}
