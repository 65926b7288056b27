/*
 * Orders bundle configs by dotted version numbers, newest first. Versions are split into numeric
 * segments and compared segment by segment.
 */
package com.dallevex.hybrid.react.pkg;

import com.dallevex.hybrid.react.ReactLog;

import java.util.Comparator;

public class VersionComparator implements Comparator<HYRNAppBundleConfig> {
    public final static String TAG = "VersionComparator";


    /**
     * A segment that is not a number becomes 0, e.g. "1.2.x" gives [1, 2, 0] and "1..2" gives [1,
     * 0, 2].
     */
    public static long[] split(String str) {
        String[] split = str.split("\\.");
        long[] intArray = new long[split.length];
        for (int i = 0; i < split.length; i++) {
            try {
                intArray[i] = Long.parseLong(split[i]);
            } catch (Exception e) {
                intArray[i] = 0L;
                ReactLog.error(TAG, "parse version error => %s\n%s", split[i], e);
            }
        }
        return intArray;
    }

    /**
     * Orders configs with higher versions first.
     */
    @Override
    public int compare(HYRNAppBundleConfig v1, HYRNAppBundleConfig v2) {
        // Arguments are swapped so the higher version sorts first.
        return compare(split(v2.version), split(v1.version));
    }

    /**
     * @return 1 if v1 is the higher version, -1 if v2 is, 0 if both are equal
     */
    public static int compare(long[] v1, long[] v2) {
        // The first differing segment decides. If the shared part is equal, the longer array is
        // higher, so [1, 2, 0] beats [1, 2] and returns 1.
        final int minVerLength = min(v1.length, v2.length);

        int res = 0;
        for (int i = 0; i < minVerLength; i++) {
            if (v1[i] - v2[i] != 0) {
                long sub = v1[i] - v2[i];
                res = (sub != 0) ? ((sub > 0) ? 1 : -1) : 0;
                break;
            }
        }

        if (res == 0) {
            if (v1.length > minVerLength) {
                res = 1;
            } else if (v2.length > minVerLength) {
                res = -1;
            } else {
                res = 0;
            }
        }
        return res;
    }

    public static int min(int num1, int num2) {
        // Returns num2 only when num1 is strictly larger, otherwise num1.
        return num1 - num2 > 0 ? num2 : num1;
    }
}
