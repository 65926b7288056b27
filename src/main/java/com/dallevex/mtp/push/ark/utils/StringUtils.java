/*
 * Null-aware string checks built on FP.isEmpty and String equality.
 */
package com.dallevex.mtp.push.ark.utils;

import com.dallevex.mtp.utils.FP;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return FP.isEmpty(str);
    }

    /**
     * Case-sensitive; passes false as the ignore-case flag.
     */
    public static boolean isEqual(String strA, String strB) {
        return isEqualWithCase(strA, strB, false);
    }

    public static boolean isEqualWithCase(String strA, String strB, boolean ignoreCase) {
        // Two nulls count as equal, while one null against a string does not.
        if (strA == null || strB == null) {
            return strA == null && strB == null;
        }

        if (ignoreCase) {
            return strA.equalsIgnoreCase(strB);
        }
        return strA.equals(strB);
    }

}
