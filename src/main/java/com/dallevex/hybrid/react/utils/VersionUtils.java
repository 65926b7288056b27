/*
 * Splits a version string into its dot-separated integers after dropping everything from the first
 * '-'.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactLog;

public final class VersionUtils {

    public static final String TAG = "VersionUtils";

    public static int[] split(String v) {
        // Null or empty input gives {0, 0, 0}. Otherwise there is one entry per segment and
        // unparseable segments become 0, e.g. "1.2.3-beta" gives {1, 2, 3} and "1.x" gives {1, 0}.
        if (TextUtils.isEmpty(v)) {
            return new int[]{0, 0, 0};
        }
        try {
            if (!TextUtils.isEmpty(v)) {
                if (v.contains("-")) {
                    v = v.substring(0, v.indexOf("-"));
                }
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "pre process version failed \n%s", e);
        }

        String[] arr = v.split("\\.");
        int[] ints = new int[arr.length];
        for (int i = 0; i < arr.length; i++) {
            try {
                ints[i] = Integer.parseInt(arr[i]);
            } catch (Exception e) {
                ints[i] = 0;
                try {
                    ReactLog.error(TAG, "parse version error => %s \n%s", arr[i], e);
                } catch (Exception ignored) {
                }
            }
        }
        return ints;
    }
}
