/*
 * Null-aware string helpers. Two nulls compare equal and a null never equals a non-null string,
 * with case folding applied only when ignoreCase is set, while isEmpty treats null as empty.
 */
package com.aspsine.multithreaddownload.util;

public class StringUtils {

    public static boolean isEqual(String s1, String s2, boolean ignoreCase) {
        boolean result = s1 == null && s2 == null;

        if (!result && s1 != null && s2 != null) {
            if (ignoreCase) {
                result = s1.equalsIgnoreCase(s2);
            } else {
                result = s1.equals(s2);
            }
        }

        return result;
    }

    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }
}
