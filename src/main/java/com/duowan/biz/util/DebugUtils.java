/*
 * Formats a list for logs: null gives [NULL], empty gives [-empty-], otherwise each element's
 * toString followed by a comma and space, as in [a, b, ].
 */
package com.duowan.biz.util;

import java.util.List;

public class DebugUtils {

    public static <T> String toDebugString(List<T> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            sb.append("[NULL]");
        } else if (list.size() <= 0) {
            sb.append("[-empty-]");
        } else {
            sb.append("[");
            for (T e : list) {
                sb.append(e).append(", ");
            }
            sb.append("]");
        }

        return sb.toString();
    }
}
