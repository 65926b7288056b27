/*
 * Parses numbers from strings, logging the error and returning the caller's default instead of
 * throwing when parsing fails.
 */
package com.raldavex.number;

import com.duowan.ark.util.KLog;

public class NumberEx {
    /**
     * Any exception, whether from a null string or bad text, yields defValue; parseDouble("1.5",
     * 0) gives 1.5 while parseDouble("x", 0) gives 0.0.
     */
    public static double parseDouble(String s, double defValue) {
        double result = defValue;
        try {
            result = Double.parseDouble(s);
        } catch (Exception e) {
            KLog.error("NumberEx", e);
        }
        return result;
    }

    public static float parseFloat(String s, float defValue) {
        float result = defValue;
        try {
            result = Float.parseFloat(s);
        } catch (Exception e) {
            KLog.error("NumberEx", e);
        }
        return result;
    }

    public static int parseInt(String s, int defValue) {
        return parseIntRadix(s, defValue, 10);
    }

    /**
     * Out-of-range text falls back too: parseIntRadix("ff", 0, 16) gives 255, but
     * parseInt("3000000000", 0) gives 0 since that exceeds int.
     */
    public static int parseIntRadix(String s, int defValue, int radix) {
        int result = defValue;
        try {
            result = Integer.parseInt(s, radix);
        } catch (Exception e) {
            KLog.error("NumberEx", e);
        }
        return result;
    }

    public static long parseLong(String s, long defValue) {
        return parseLongRadix(s, defValue, 10);
    }

    public static long parseLongRadix(String s, long defValue, int radix) {
        long result = defValue;
        try {
            result = Long.parseLong(s, radix);
        } catch (Exception e) {
            KLog.error("NumberEx", e);
        }
        return result;
    }


}
